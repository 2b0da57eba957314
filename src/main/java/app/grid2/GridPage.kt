/*
 * A page of mapped grid items, tagged with a key that says whether it was identified by page path
 * or by block id.
 */
package app.grid2

data class GridPage(
    val key: GridPageKey,
    val items: List<PlaybackAsset>,
) {
    sealed interface GridPageKey {
        data class PathKey(val path: String) : GridPageKey {
            override fun toString() = "Page(path=$path)"
        }

        data class BlockKey(val blockId: String) : GridPageKey {
            override fun toString() = "Block(blockId=$blockId)"
        }
    }
}
