/*
 * Empty Fragment subclass that Wikitude_AR component references resolve to as their screen.
 */
package de.lorvenix.gba.component.wikitude

class WikitudeARViewerPlaceHolder : android.app.Fragment()
