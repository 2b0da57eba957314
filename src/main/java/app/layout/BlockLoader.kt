/*
 * Contract for loading blocks a page at a time while hasMore reports more.
 */
package app.layout

interface BlockLoader<T> {
    suspend fun loadPage(pageSize: Int)
    fun hasMore(): Boolean
}
