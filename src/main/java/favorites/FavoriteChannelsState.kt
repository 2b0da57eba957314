package favorites

import de.ixviren.mobile.ui.widget.MobileErrorLayout

/** What the favourite channels sheet shows: the presenter sets it, FavoriteChannelsLayoutImpl draws it. */
internal sealed interface FavoriteChannelsState {
    data object Loading : FavoriteChannelsState

    data class Content(val content: FavoriteChannelsContentLayout) : FavoriteChannelsState

    data class Error(val errorLayout: MobileErrorLayout) : FavoriteChannelsState
}
