/*
 * Featured row whose items mix movies, series and compilations together.
 */
package app.browse2

data class FeaturedBlock(
    val id: String,
    val headline: String,
    val items: List<BlockAsset>
)
