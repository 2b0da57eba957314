package app.lanes3

import app.layout.BookmarkLayoutItem

sealed class LanesState {
    data object ResetContent : LanesState()

    data class LayoutError(val error: Throwable? = null) : LanesState()

    data object InitialLoading : LanesState()

    /**
     * Defaults to false, so lanes show with no further block pending.
     */
    data class ShowingLanes(val content: List<BookmarkLayoutItem>, val withNextBlockLoading: Boolean = false) :
        LanesState()
}
