package app.discovery

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import kotlinx.collections.immutable.ImmutableList

/**
 * What DiscoveryScreen draws below the search bar: the loaded cards, the placeholder cards while
 * loading, or the error layout in place of the grid.
 */
sealed interface DiscoveryUiState {

    data class Loaded(val content: ImmutableList<ComposableContent>) : DiscoveryUiState {
        val items: ImmutableList<ComposableContent> get() = content
    }

    data class Placeholder(val mobileError: MobileErrorLayout) : DiscoveryUiState {
        val content: ComposableContent get() = mobileError
    }

    data class Refreshed(val placeHolders: ImmutableList<ComposableContent>) : DiscoveryUiState {
        val items: ImmutableList<ComposableContent> get() = placeHolders
    }
}
