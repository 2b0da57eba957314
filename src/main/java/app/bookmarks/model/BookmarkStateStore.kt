/*
 * Contract for per-asset bookmark states: single changes go through the suspending saveState, and
 * the bookmarked ids are observable as a StateFlow set.
 */
package app.bookmarks.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BookmarkStateStore {
    val states: Flow<BookmarkState>

    val bookmarkedAssetIds: StateFlow<Set<String>>

    suspend fun saveState(state: BookmarkState): BookmarkResult

    fun removeBookmark(assetId: String)

    fun setStates(states: Set<BookmarkState>)
}
