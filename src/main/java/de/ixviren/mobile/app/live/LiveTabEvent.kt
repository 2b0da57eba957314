/*
 * Events for the live tabs: a discovered tab title or a reset.
 */
package de.ixviren.mobile.app.live

sealed class LiveTabEvent {
    data class DiscoverTabHolder(val tab: String) : LiveTabEvent()
    object TabReset : LiveTabEvent()
}
