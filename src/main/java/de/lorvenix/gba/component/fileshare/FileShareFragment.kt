/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.fileshare

class FileShareFragment : android.app.Fragment()
