/*
 * One navigation entry built from a component reference, with mutable state and resolved screen
 * class.
 */
package de.lorvenix.gba.navigation

import android.graphics.drawable.Drawable

class NavigationItem(val mapping: String?, val name: String, val drawable: Drawable, val iconSet: String?, val icon: String?, val title: String, val pos: Int) {

    var state: String? = null

    var fragmentClazz: Class<*>? = null
}
