/*
 * Open, empty Activity subclass that MainActivity4 builds on.
 */
package de.lorvenix.gba.component

import android.app.Activity

open class GbaMainActivity : Activity()
