/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.bonusbooklet

class BonusBookletFragment2 : android.app.Fragment()
