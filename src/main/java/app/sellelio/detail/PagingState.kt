/*
 * Three states of a paged cover list: loaded with a UiState of TrackableCover, failed with a
 * possibly null throwable, or loading.
 */
package app.sellelio.detail

import paging.UiState
import de.renmezo.pluggable.core.cover.TrackableCover

sealed class PagingState {
    data class Loaded(val data: UiState<TrackableCover>) : PagingState() {
        override fun toString() = "ChannelHighlightsLoaded(data=$data)"
    }

    data class Failed(val throwable: Throwable?) : PagingState() {
        override fun toString() = "Error(throwable=$throwable)"
    }

    object Loading : PagingState() {
        override fun equals(other: Any?): Boolean = this === other || other is Loading

        /**
         * A fixed value, consistent with equals treating every Loading as equal.
         */
        override fun hashCode() = -1603464253

        override fun toString() = "Loading"
    }
}
