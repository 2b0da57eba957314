package editorial.block

import app.catalog2.GenreItem

/**
 * A click in an editorial block that opens another page: a detail page, a path page, a channel,
 * a collection, an interactivity product or a genre grid.
 */
sealed interface BrowseAction : EditorialBlockItem {
    data class MovieClick(val id: String) : BrowseAction
    data class SeriesClick(val id: String) : BrowseAction
    data class CompilationClick(val id: String) : BrowseAction
    data class TeaserClick(val path: String) : BrowseAction
    data class ChannelClick(val id: String, val path: String) : BrowseAction
    data class CollectionClick(val path: String) : BrowseAction
    data class InteractivityClick(val productId: String?) : BrowseAction
    data class GenreClick(val genreItem: GenreItem) : BrowseAction
}
