package app.bookmarks3

import app.bookmarks.model.BookmarkResult
import app.bookmarks.model.BookmarkResult.AuthenticationRequired
import app.bookmarks.model.BookmarkResult.Error as ErrorResult
import app.bookmarks.model.BookmarkResult.Success as SuccessResult
import app.bookmarks.model.BookmarkState
import app.bookmarks.model.BookmarkStateStore
import de.ixviren.logger.defaultDelegate
import app.session2.UserManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * BookmarkStoreImpl handles bookmark operations, including:
 * - Persisting bookmarks
 * - Keeping a pending bookmark while no user session is available and
 *   committing it once the session is available
 */
@Suppress(
    "TooGenericExceptionCaught",
    "SameParameterValue",
    "SyntheticAccessor",
    "TooManyFunctions"
)
/**
 * Implements the store by calling the service when the user session is initialized and otherwise
 * parking the request as a single pending bookmark, which is replayed after a later state update.
 */
class BookmarkStoreImpl (
    private val dataSource: BookmarkService,
    private val userSessionManager: UserManager,
    private val scope: CoroutineScope
) : BookmarkStateStore {

    private val logger by defaultDelegate()
    private data class Pending(
        val state: BookmarkState,
        val bookmarked: MutableSharedFlow<Boolean>
    )

    /**
     * Holds at most one pending request; each new one set while the session is not initialized
     * replaces the previous one.
     */
    private val pendingBookmark = AtomicReference<Pending?>(null)
    private val pendingAssetId = MutableStateFlow<String?>(null)
    private val bookmarkedIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * No replay, so a state emitted while nothing collects it is not delivered to later
     * collectors.
     */
    private val stateEvents = MutableSharedFlow<BookmarkState>()
    private val readOnlyBookmarkedIds = bookmarkedIds.asStateFlow()
    private val readOnlyPendingAssetId = pendingAssetId.asStateFlow()
    private val readOnlyStateEvents = stateEvents.asSharedFlow()
    init {
        scope.launch {
            // Every availability emission clears the cached ids, whatever value it carries.
            userSessionManager.observeAvailability().collect {
                bookmarkedIds.update { emptySet() }
            }
        }

    }

    /**
     * Only the pending entry is touched; the service is not called, so an already persisted
     * bookmark stays.
     */
    override fun removeBookmark(assetId: String) {
        // clear this cached "future" state
        if (pendingBookmark.get()?.state?.assetId == assetId) {
            logger.w { "Clearing pending $assetId of bookmark as requested" }
            pendingBookmark.set(null)

        }
    }

    override fun setStates(states: Set<BookmarkState>) {
        applyStateUpdate(states)
    }

    override val bookmarkedAssetIds: StateFlow<Set<String>> get() {
        return readOnlyBookmarkedIds
    }

    /**
     * The session check picks the path: initialized calls the service, otherwise the caller gets
     * AuthenticationRequired with a flow that will carry the committed value.
     */
    override suspend fun saveState(state: BookmarkState) : BookmarkResult {
        return when (userSessionManager.isInitialized()) {
            true -> persistBookmark(state)
            false -> setPendingBookmark(state)
        }
    }

    private fun setPendingBookmark(state: BookmarkState): AuthenticationRequired {
        logger.w { "Setting pending bookmark ${state.assetId}, isBookmarked=${state.isBookmarked}" }
        val bookmarkedFlow = MutableSharedFlow<Boolean>()
        val pending = Pending(
            state = state,
            bookmarked = bookmarkedFlow
        )
        pendingBookmark.set(pending)
        return AuthenticationRequired(bookmarkedFlow.asSharedFlow())
    }

    /**
     * The state carries the value before the toggle. For example, isBookmarked=false for "a1"
     * calls setBookmark("a1"), maps to true, sets pendingAssetId to "a1" and adds "a1" to the ids
     * two seconds later.
     */
    private suspend fun persistBookmark(state: BookmarkState): BookmarkResult {
        val assetId = state.assetId
        val wasBookmarked = state.isBookmarked
        // switch and swap the value if appropriate
        val r = if (wasBookmarked) {
            dataSource.removeBookmark(assetId)
        } else {
            dataSource.setBookmark(assetId)
        }.map { !wasBookmarked }

        if (r.isSuccess) {
            // On success the mapped value is !wasBookmarked, so this is true only for a new
            // bookmark.
            val newValue = r.getOrNull() == true
            if(!wasBookmarked) {
                // newly bookmarked: drop any pending entry for this asset
                removeBookmark(assetId)
                pendingAssetId.update { assetId }
            }
            val currentState = state.copy(isBookmarked = newValue)
            launchStateUpdate(
                setOf(currentState)
            ) {
                stateEvents.emit(currentState)
            }
        }
        // Success carries the new value and a failure is wrapped as an error, but only a success
        // updates the ids and emits a state.
        return r.fold({
            SuccessResult(it)
        }, {
            ErrorResult(it)
        })
    }

    override val states: Flow<BookmarkState> get() = readOnlyStateEvents

    /**
     * Commits a pending bookmark when the user logs in.
     */
    private fun commitPendingBookmark() {
        if (userSessionManager.isInitialized()) {
            // getAndSet takes the pending entry out atomically, so two concurrent commits cannot
            // both replay it.
            val pending = pendingBookmark.getAndSet(null) ?: return
            val pendingId = pending.state.assetId

            // A pending add is dropped when the id is already in the cached set; a pending removal
            // is always replayed.
            if (!pending.state.isBookmarked && bookmarkedIds.value.contains(pendingId)) {
                logger.w { "The pending asset $pendingId was already bookmarked from the user, ignoring and clearing" }
                return // Ignore if already bookmarked
            }

            scope.launch {
                logger.w { "Attempting to toggle pending bookmark $pendingId" }
                // The session was just checked as initialized, so this normally reaches
                // persistBookmark, whose own success later triggers another commit attempt.
                val toggleResult = saveState(pending.state)
                logger.w { "Result of toggling pending bookmark $pendingId: $toggleResult" }
                if (toggleResult is SuccessResult) {
                    logger.w { "Notifying new bookmark value ${(toggleResult as SuccessResult).newBookmarkValue}" }
                    // The value goes to the flow returned with AuthenticationRequired; on failure
                    // nothing is emitted on it.
                    pending.bookmarked.emit(toggleResult.newBookmarkValue)
                }
            }
        }
    }

    /**
     * After a delay, applies [states] to the bookmarked ids, then runs [function]
     * and commits any pending bookmark.
     */
    private fun launchStateUpdate(
        states: Set<BookmarkState>,
        function: suspend () -> Unit = {}
    ) {
        scope.launch {
            // Waits two seconds, so both the id update and the following commit lag the call by
            // that much.
            delay(2000)
            // Compare-and-set loop: if another update changed the set between the read and the
            // write, it recomputes from the new value. For example, {a, b} with a removed and c
            // added becomes {b, c}.
            do {
                val current = bookmarkedIds.value
                val updatedStates = current.toMutableSet().apply {
                    states.forEach { state ->
                        if (state.isBookmarked) add(state.assetId)
                        else remove(state.assetId)
                    }
                }
                val success = bookmarkedIds.compareAndSet(current, updatedStates.toSet())

            } while (!success)
            // The callback runs only after the ids include the change, so a collector of states
            // sees a consistent set.
            function()
            // Besides an empty update, this is the only place a pending bookmark is committed, so
            // it waits for a state update to finish after the session is initialized.
            commitPendingBookmark()
        }
    }

    private fun applyStateUpdate(update: Set<BookmarkState>) {
        // this will emit this to the state flow, which will emit again to any observers
        if(update.isEmpty()) {
            commitPendingBookmark()
            return
        }
        launchStateUpdate(update)
    }
}
