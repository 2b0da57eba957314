/*
 * Standard row holding an id, a headline and plain asset references.
 */
package app.browse2

data class StandardBlock(
    val id: String,
    val headline: String,
    val items: List<AssetRef>
)
