/*
 * Pairs a grid block's id with its ordered list of wrapped assets.
 */
package app.browse2

data class GridBlock(
    val id: String,
    val items: List<AssetHandle>,
)
