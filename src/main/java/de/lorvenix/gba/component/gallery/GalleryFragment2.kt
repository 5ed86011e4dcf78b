/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.gallery

class GalleryFragment2 : android.app.Fragment()
