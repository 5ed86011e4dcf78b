/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.map

class MapFragment2 : android.app.Fragment()
