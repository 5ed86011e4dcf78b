/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component

class PushHistoryFragment : android.app.Fragment()
