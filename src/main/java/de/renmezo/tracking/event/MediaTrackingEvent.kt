/*
 * Holds a media tracking event name and its payload as strings.
 */
package de.renmezo.tracking.event

data class MediaTrackingEvent(val event: String, val payload: String)
