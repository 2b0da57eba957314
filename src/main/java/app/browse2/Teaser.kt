package app.browse2

import app.catalog2.PageTeaser

/**
 * The one teaser of a SolreTra block: the page teaser that the block's first mappable asset carries.
 */
data class Teaser(
    val pageTeaser: PageTeaser,
)
