/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.twoshot

class TwoShotImageFragment : android.app.Fragment()
