/*
 * Screen arguments: a title plus either a block (id, lane type, personalization flag) or a page
 * path.
 */
package grid

data class GridArgs(val title: String, val requestParams: RequestParams) {
    sealed interface RequestParams {
        data class Block(val id: String, val type: LaneType, val isPersonalized: Boolean) : RequestParams
        data class Page(val path: String) : RequestParams
    }
}
