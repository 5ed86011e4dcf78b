/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.wifi

class WifiConnectFragment : android.app.Fragment()
