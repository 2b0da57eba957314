/*
 * Models a content fetch as either a block by id, optionally personalized, or a page by path, both
 * paged by offset and limit.
 */
package app.grid2

sealed interface ContentRequest {
    data class BlockRequest(
        val blockId: String,
        val isPersonalized: Boolean,
        val offset: Int,
        val limit: Int,
    ) : ContentRequest

    data class PageRequest(
        val path: String,
        val offset: Int,
        val limit: Int,
    ) : ContentRequest
}
