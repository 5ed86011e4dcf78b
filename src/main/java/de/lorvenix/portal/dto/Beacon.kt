/*
 * Gson-mapped beacon record from the portal; any field may be null.
 */
package de.lorvenix.portal.dto

data class Beacon(val id: Long?, val uuid: String?, val majorVersion: Int?, val minorVersion: Int?)
