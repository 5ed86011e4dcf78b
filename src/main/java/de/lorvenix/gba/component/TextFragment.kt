/*
 * Empty Fragment subclass that Custom references named gba.component.TextFragment resolve to.
 */
package de.lorvenix.gba.component

class TextFragment : android.app.Fragment()
