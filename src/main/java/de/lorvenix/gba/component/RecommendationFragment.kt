/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component

class RecommendationFragment : android.app.Fragment()
