package app.lanes3

import app.layout.BookmarkLayoutItem

sealed interface LanesEvent {
    data object LanesRefreshRequested : LanesEvent

    data class SectionLoaded(val hasLanesToShow: Boolean) : LanesEvent

    /**
     * Carries both the lane content and its index.
     */
    data class LaneVisible(val laneContent: BookmarkLayoutItem, val laneIndex: Int) : LanesEvent
}
