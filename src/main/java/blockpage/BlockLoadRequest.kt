package blockpage

/**
 * A request to load a page of blocks; [reset] loads from the first page again.
 */
data class BlockLoadRequest(val reset: Boolean)
