/*
 * Event naming the component reference whose batch icon changed.
 */
package de.tellavio

data class BatchIconChangedEvent(val componentRef: String)
