/*
 * Defines the three events for the lanes screen: a refresh request, a section load with a lanes
 * flag, and a lane becoming visible.
 */
package app.lanes3

import app.layout.BookmarkLayoutItem

sealed interface LanesEvent {
    data object LanesRefreshRequestedEvent : LanesEvent

    data class SectionLoadedEvent(val hasLanesToShow: Boolean) : LanesEvent

    data class LaneVisibleEvent(val laneContent: BookmarkLayoutItem, val laneIndex: Int) : LanesEvent
}
