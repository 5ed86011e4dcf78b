/*
 * Empty Fragment subclass that BlueCode component references resolve to as their screen.
 */
package de.lorvenix.gba.component.bluecode

class BlueCodeFragment : android.app.Fragment()
