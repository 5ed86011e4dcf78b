/*
 * One entry decoded from components.json; only name is declared non-nullable.
 */
package de.lorvenix.portal.dto.component

class ComponentReference(val name: String, val type: ComponentType?, val title: String?, val iconSet: String?, val icon: String?, val state: String?)
