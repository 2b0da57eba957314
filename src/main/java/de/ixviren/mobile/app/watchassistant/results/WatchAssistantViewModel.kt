package de.ixviren.mobile.app.watchassistant.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.DispatcherProvider
import app.graphql.query.WatchAssistantResultsQuery
import data.graphql.GraphQlException
import de.ixviren.mobile.app.R
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.VodPlaybackUtility
import playertracking.PlayerEvent

/**
 * Loads a watch assistant category's results for the results screen, a page at a time: the first page
 * ([loadResults]), then the page after the results loaded so far ([loadMore]), until a page comes back short.
 * Each page's covers arrive as their own [ViewState.ResultsState]; a first page without results is the empty state.
 */
class WatchAssistantViewModel(
    private val apolloClient: apollo.ApolloClient,
    private val dispatchers: DispatcherProvider,
    private val vodPlaybackUtility: VodPlaybackUtility,
) : ViewModel() {

    private val mutableViewStates = MutableLiveData<ViewState>()
    val viewStates: LiveData<ViewState> = mutableViewStates

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents

    private val mutableEmptyState = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> = mutableEmptyState

    private val pendingPlayback = MutableLiveData<MediaPlayerKey?>()

    /** The player's key of the content asked for, once; null after [resetPlayback] forgets it. */
    val playbackKey: LiveData<MediaPlayerKey?> = MediatorLiveData<MediaPlayerKey?>().apply {
        addSource(pendingPlayback) { key -> value = key }
    }

    private var loading: Job? = null
    private var endReached = false

    /** The first page of the category [id]'s results. */
    fun loadResults(id: String) {
        endReached = false
        load(id, offset = 0)
    }

    /** The page after the [lastItemPosition] results loaded so far; nothing while a page loads or after the last. */
    fun loadMore(id: String, lastItemPosition: Int) {
        if (loading?.isActive == true || endReached) return
        load(id, offset = lastItemPosition)
    }

    private fun load(id: String, offset: Int) {
        loading?.cancel()
        mutableViewStates.value = ViewState.LoadingState(initialLoading = offset == 0)
        loading = viewModelScope.launch {
            mutableViewStates.value = runCatching {
                val response = withContext(dispatchers.ioDispatcher()) {
                    apolloClient.F(WatchAssistantResultsQuery(id, PAGE_SIZE, offset)).h()
                }
                response.exception?.let { throw it }
                response.c?.category ?: throw GraphQlException()
            }.fold(
                onSuccess = { category ->
                    endReached = category.assetCount < PAGE_SIZE
                    if (offset == 0) mutableEmptyState.value = category.results.isEmpty()
                    ViewState.ResultsState(category.results)
                },
                onFailure = { if (it is CancellationException) throw it else ViewState.ErrorState(it) },
            )
        }
    }

    /** Opens [cover] in the player: its playable content (or itself, when playable); a cover with none is an error toast. */
    fun openDetails(cover: DetailsCover, screenName: String) {
        val playable = cover.playableContent ?: cover as? PlayableCover
        if (playable == null) {
            mutableEvents.tryEmit(Event.ShowToast(R.string.error))
            return
        }
        val title = cover.texts?.firstOrNull { it.type == CoverTextType.TITLE }?.text.orEmpty()
        val playerEvent = PlayerEvent(title, "watch assistant lane", 0, "-1")
        val event = vodPlaybackUtility.createPlaybackRequestedEvent(playable, cover, 0, playerEvent, 0, screenName, "watch assistant")
        pendingPlayback.value = vodPlaybackUtility.createMediaPlayerKey(playable, cover, cover.vibrantColorInt, 0, playerEvent, event)
    }

    /** Forgets the playback asked for. */
    fun resetPlayback() {
        pendingPlayback.value = null
    }

    /** Stops the page that loads and drops the last state, so a new view starts from its own items. */
    fun clear() {
        loading?.cancel()
        mutableViewStates.value = ViewState.IdleState
    }

    sealed class ViewState {
        data object IdleState : ViewState()
        data class ResultsState(val results: List<Cover>?) : ViewState()
        data class LoadingState(val initialLoading: Boolean) : ViewState()
        data class ErrorState(val error: Throwable) : ViewState()
    }

    sealed class Event {
        data class BookmarkChanged(val coverId: String, val isBookmarked: Boolean) : Event()
        data class ShowToast(val stringRes: Int) : Event()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
