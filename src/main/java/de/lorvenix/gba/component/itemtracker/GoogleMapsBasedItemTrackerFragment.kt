/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.itemtracker

class GoogleMapsBasedItemTrackerFragment : android.app.Fragment()
