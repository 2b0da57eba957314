/*
 * Sealed set of search view model events, so a receiver can handle each case in an exhaustive
 * when; three wrap NavDirections, and NavigateToPlayer carries a MediaPlayerKey plus a ChromeCast
 * delegation flag.
 */
package de.ixviren.mobile.app.search.v2

import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import androidx.navigation.NavDirections

sealed interface SearchViewModelEvent {
    data class NavigateToFormatDetailPage(val direction: NavDirections) : SearchViewModelEvent
    data class DisplayRegWall(val direction: NavDirections) : SearchViewModelEvent
    data class NavigateToPlayer(
        val mediaPlayerKey: MediaPlayerKey,
        val delegateToChromeCast: Boolean
    ) : SearchViewModelEvent

    data class NavigateToToPelvetec(val direction: NavDirections) : SearchViewModelEvent
}
