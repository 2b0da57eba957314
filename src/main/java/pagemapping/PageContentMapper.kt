/*
 * Collects media items from a highlights tab query, and only channel pages contribute. Each
 * non-null highlight yields whichever of its four cover fragments are present, in a fixed order.
 * Each fragment goes through the inherited mapFragment, and null results are dropped.
 */
package pagemapping

import app.cover.mapping.CoverFragmentMapper
import app.sellelio.highlights.DetailsHighlightsTabQuery
import app.model2.MediaExtra

class PageContentMapper : CoverFragmentMapper() {

    private fun collectItems(page: DetailsHighlightsTabQuery.OnChannelPage): List<MediaExtra> {
        val mediaCoverFragments = page.highlights.filterNotNull().flatMap {
            listOfNotNull(it.sportFragment, it.seriesCoverFragment, it.movieCoverFragment, it.compilationCoverFragment)
        }
        return mediaCoverFragments.mapNotNull { fragment -> mapFragment(fragment) }
    }

    fun mapItems(page: DetailsHighlightsTabQuery.Page): List<MediaExtra> {
        val channelPage = page.onChannelPage
        // Any page that is not a channel page gives an empty list.
        return channelPage?.run { collectItems(this) } ?: emptyList()
    }

}
