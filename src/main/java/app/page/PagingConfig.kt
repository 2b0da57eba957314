package app.page

/**
 * How a PagingController lays out and loads a page: the spacing of its blocks, how many blocks a page
 * load asks for ([pageSize]) and how long each may take ([timeoutMs]), how long block changes are
 * gathered before the layout is rebuilt ([debounceMs]), how many trailing placeholders stay once
 * content shows ([maxPlaceholders]), and how close to the end a load-more starts ([prefetchDistance]).
 */
data class PagingConfig(
    val itemSpacing: Int,
    val lineSpacing: Int,
    val pageSize: Int = 5,
    val timeoutMs: Long = 10_000,
    val debounceMs: Long = 300,
    val maxPlaceholders: Int = 1,
    val prefetchDistance: Int = 5,
) {
    /** Set by [resetCache]: the next load fetches the page layout again instead of keeping the loaded one. */
    var isInitialLoadForced: Boolean = false
        private set

    /** A block failed: forget the loaded layout, so that the next load starts the page afresh. */
    fun resetCache() {
        isInitialLoadForced = true
    }
}
