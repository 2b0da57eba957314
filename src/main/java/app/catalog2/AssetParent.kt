/*
 * Immutable value holding a parent asset's id, title and genre list.
 */
package app.catalog2

data class AssetParent(
    val id: String,
    val title: String,
    val genres: List<Genre>,
)
