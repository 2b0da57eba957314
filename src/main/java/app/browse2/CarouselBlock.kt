/*
 * Carousel row holding an id, a headline and teaser items.
 */
package app.browse2

import app.catalog2.PageTeaser

class CarouselBlock(
    val id: String,
    val headline: String,
    val items: List<PageTeaser>
)
