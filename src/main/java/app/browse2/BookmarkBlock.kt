/*
 * Bookmark block result with its id, its headline and a list of movie, series or compilation
 * items.
 */
package app.browse2

data class BookmarkBlock(
  val id: String,
  val headline: String,
  val items: List<BlockItem>
)
