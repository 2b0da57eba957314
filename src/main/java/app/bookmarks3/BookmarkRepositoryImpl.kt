package app.bookmarks3

import app.bookmarks.BookmarkRepository
import app.bookmarks.model.BookmarkResult
import app.bookmarks.model.BookmarkState
import app.bookmarks.model.BookmarkStateStore
import de.renmezo.pluggable.core.cover.DetailsCover
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The user's bookmarked covers, as the bookmark lane, the bookmark grid and the bookmark buttons of
 * the highlight lane and the detail pages follow them. The [BookmarkStateStore] holds which ids are
 * bookmarked and saves a toggle to the backend; this keeps, by id, the covers that lanes and detail
 * pages have shown, so that each bookmarked id can be shown as its cover, in the order the ids were
 * bookmarked.
 */
class BookmarkRepositoryImpl(
    private val stateStore: BookmarkStateStore,
    scope: CoroutineScope,
) : BookmarkRepository {

    private val knownCovers = MutableStateFlow<Map<String, DetailsCover>>(emptyMap())

    private val bookmarkedCovers: StateFlow<List<DetailsCover>> =
        combine(knownCovers, stateStore.bookmarkedAssetIds) { covers, ids -> ids.mapNotNull { covers[it] } }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())

    init {
        // A saved toggle, also one that was kept pending until the user signed in, becomes the
        // cover's own flag.
        scope.launch {
            stateStore.states.collect { state -> knownCovers.value[state.assetId]?.isBookmarked = state.isBookmarked }
        }
    }

    /** Saves the opposite of the cover's flag; only a success changes the flag. */
    override suspend fun toggleBookmark(cover: DetailsCover): BookmarkResult {
        keep(listOf(cover))
        val result = stateStore.saveState(BookmarkState(cover.id, cover.isBookmarked))
        if (result is BookmarkResult.Success) {
            cover.isBookmarked = result.newBookmarkValue
        }
        return result
    }

    override fun getCovers(): StateFlow<List<DetailsCover>> = bookmarkedCovers

    override fun addCover(cover: DetailsCover) = setCovers(listOf(cover))

    /** The covers are kept, and each one's flag, as loaded, tells the store whether it is bookmarked. */
    override fun setCovers(covers: List<DetailsCover>) {
        keep(covers)
        stateStore.setStates(covers.map { BookmarkState(it.id, it.isBookmarked) }.toSet())
    }

    /** Drops a bookmark still waiting for the user to sign in; a saved one stays. */
    override fun removeBookmark(assetId: String) = stateStore.removeBookmark(assetId)

    private fun keep(covers: List<DetailsCover>) = knownCovers.update { known -> known + covers.associateBy { it.id } }
}
