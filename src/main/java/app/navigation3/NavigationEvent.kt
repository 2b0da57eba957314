/*
 * Lists the navigation requests passed to EventListener.onEvent as a sealed hierarchy, so a when
 * over NavigationEvent can be checked for exhaustiveness. Most cases carry the identifiers or
 * paths needed to open a page, details screen or player. Cases with no payload are data objects.
 * Playback requests are grouped under the nested VodEvent.
 */
package app.navigation3

import app.catalog2.Content.ContentDetails
import app.catalog2.GenreItem
import text.UiText

sealed interface NavigationEvent {

    data class OpenPathPage(val path: String): NavigationEvent
    data class OpenGridPage(
        val blockId: String,
        val blockType: String,
        val headline: String,
        val isPersonalized: Boolean,
    ): NavigationEvent
    /**
     * Same fields as OpenGridPage, minus the isPersonalized flag.
     */
    data class OpenBookmarksGridPage(
        val blockId: String,
        val blockType: String,
        val headline: String,
    ): NavigationEvent
    data class OpenChannelDetails(val id: String, val path: String): NavigationEvent
    data class OpenMovieDetails(val id: String): NavigationEvent
    data class OpenSeriesDetails(val id: String): NavigationEvent
    data class OpenSolreTraDetails(val path: String, val title: String): NavigationEvent
    data class OpenCompilationDetails(val id: String): NavigationEvent
    data class OpenCollectionDetails(val path: String): NavigationEvent

    data class OpenLivePlayer(val channelId: String) : NavigationEvent

    data object OpenAlsalor : NavigationEvent
    data class OpenInteractivity(val productId: String?) : NavigationEvent


    data object NavigateBack: NavigationEvent

    /**
     * Its subtypes are also NavigationEvents, so a handler may match VodEvent as one branch or
     * match each subtype.
     */
    sealed interface VodEvent : NavigationEvent {
        data class Asset(val vodAsset: ContentDetails): VodEvent
        /**
         * vodAsset may be null, but playlistId is always required.
         */
        data class Playlist(
            val vodAsset: ContentDetails?,
            val playlistId: String
        ) : VodEvent
    }
    data object OpenRegWall : NavigationEvent

    data class ShowMessage(
        val message: UiText,
        val icon: Int
    ) : NavigationEvent
    data class OpenGenreGridFragment(val genreItem: GenreItem) : NavigationEvent

}
