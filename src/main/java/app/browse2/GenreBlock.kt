/*
 * Genre row holding an id, a headline and genre items.
 */
package app.browse2

import app.catalog2.GenreItem

data class GenreBlock(
    val id: String,
    val headline: String,
    val items: List<GenreItem>
)
