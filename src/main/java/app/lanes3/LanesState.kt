/*
 * Models the lanes screen states: reset, layout error, initial loading, and showing lanes,
 * optionally with the next block still loading.
 */
package app.lanes3

import app.layout.BookmarkLayoutItem

sealed class LanesState {
    data object ResetContentState : LanesState()

    data class LayoutErrorState(val error: Throwable) : LanesState()

    data object InitialLoadingState : LanesState()

    data class ShowingLanesState(val content: List<BookmarkLayoutItem>, val withNextBlockLoading: Boolean = false) :
        LanesState()
}
