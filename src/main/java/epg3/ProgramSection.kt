package epg3

import kotlinx.collections.immutable.PersistentList

/**
 * The favourites part of the guide: its header, then the teaser (no favourites yet), the empty message (the filter or
 * search hides them all) or one row per favourite channel.
 */
internal data class ProgramSection(
    val header: EpgSectionHeader,
    val content: Content,
) {
    sealed interface Content {
        data class Teaser(val teaser: EpgFavouritesTeaser) : Content

        data class Empty(val message: EmptySectionCell) : Content

        data class Rows(val rows: PersistentList<EpgChannelTimeline>) : Content
    }
}
