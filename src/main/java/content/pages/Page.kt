/*
 * A content page with an id, a title, a path and an ordered list of blocks.
 */
package content.pages

data class Page(
    val id: String,
    val title: String,
    val path: String,
    val blocks: List<PageBlock>,
)
