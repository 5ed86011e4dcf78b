/*
 * Event signalling admin mode activation, with an app-switcher flag defaulting to false.
 */
package de.tellavio

data class ActivateAdminModeEvent(val appswitcherEnabled:Boolean = false)
