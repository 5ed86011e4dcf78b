/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component

class ImageNavigationFragment : android.app.Fragment()
