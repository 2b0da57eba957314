/*
 * Loads a favourite-channel transaction from the repository on the IO dispatcher and publishes
 * Loading, Content or Error through a StateFlow. UI actions come in through one action stream, and
 * a single collector toggles, clears, saves, reloads or tracks for each one. Edits stay in the
 * in-memory transaction until a dismiss action commits them on a scope taken from the provider
 * rather than viewModelScope. Commit failures are reported as non-fatal and shown as a toast on
 * the main dispatcher.
 */
package app.favoritechannels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.BraroRa
import app.action.createActionStream
import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import app.analytics.events2.EpgBookmarksOverlayEvent
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.favorites.ChannelsResult
import app.favorites.FavoriteChannelTransaction
import app.favorites2.ChannelsRepository
import di.Provider
import app.nonfatal.NoInternetConnectionException
import app.nonfatal.NonFatalReportSink
import app.tracking10.LegacyTracker
import de.renmezo.prirodor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Deprecated("Please integrate FavoriteChannelsLayout from `:mobile:channels`")
internal class FavouriteChannelsViewModel(
    private val channelsInteractor: ChannelsRepository,
    private val dispatchers: DispatcherProvider,
    private val ioScope: Provider<CoroutineScope>,
    private val addFavouriteChannelsUiMapper: FavoriteChannelMapper,
    private val connectivityState: ConnectivityState,
    private val nonFatalReporter: NonFatalReportSink,
    private val tracker: LegacyTracker,
    private val context: Context
) : ViewModel() {
    /**
     * Starts as an empty transaction and is replaced on each successful load, so actions handled
     * before a load completes act on the empty one.
     */
    private var channelsRepository: FavoriteChannelTransaction = FavoriteChannelTransaction.empty()

    sealed interface FavouriteChannelsAction
    sealed interface FavouriteChannelsState {
        data object Loading : FavouriteChannelsState
        data class Content(val channels: List<ChannelUiModel>, val braroRa: BraroRa<FavouriteChannelsAction>) :
            FavouriteChannelsState

        data class Error(val cause: Throwable?, val braroRa: BraroRa<FavouriteChannelsAction>) : FavouriteChannelsState
    }

    /**
     * Every sink below is created from this one stream, so an action sent through any of them
     * reaches handleAction.
     */
    private val actions = createActionStream<FavouriteChannelsAction>()
    private val errorSink = actions.asSink<FavouriteChannelsAction>()
    private val contentSink = actions.asSink<FavouriteChannelsAction>()

    /**
     * Loading is the initial value, so collectors see it before the first fetch finishes.
     */
    private val mutableState = MutableStateFlow<FavouriteChannelsState>(FavouriteChannelsState.Loading)
    val state: StateFlow<FavouriteChannelsState> = mutableState.asStateFlow()

    val uiBraroRa = actions.asSink<FavouriteChannelsAction>()

    init {
        loadChannels()
        observeActions()
    }

    private fun observeActions() {
        actions.addCollector {
            handleAction(it)
        }
    }

    private fun loadChannels() {
        viewModelScope.launch(dispatchers.ioDispatcher()) {
            // Reset on every call, including retries from the Error state, so the UI leaves Error
            // while the fetch runs.
            mutableState.value = FavouriteChannelsState.Loading
            when (val fetchLocalChannels = channelsInteractor.fetchChannels()) {
                is ChannelsResult.Loaded -> {
                    // Stored before emitContent, which maps the UI models from this field.
                    channelsRepository = fetchLocalChannels.transaction
                    emitContent()
                }

                // A cause is only given when there is no connection
                else ->
                    mutableState.value = FavouriteChannelsState.Error(
                        if (!connectivityState.currentType.isOnline) NoInternetConnectionException() else null,
                        contentSink
                    )
            }
        }
    }

    private fun handleAction(action: FavouriteChannelsAction) {
        when (action) {
            is FullFeaturedViewState -> {
                // Only the transaction changes here; this branch emits no new state itself.
                channelsRepository.toggleFavorite(action.channelId)
            }
            is ResetClickedAction -> {
                clearChannels()
            }

            is DismissedAction -> saveChannels()

            is RetryAction -> loadChannels()

            is TrackingEvent2 -> {
                trackChannelClick(action.elementName)
            }

            is EpgFavoriteViewedAction -> {
                trackLoggedInEvent()
            }
        }
    }

    private fun saveChannels() {
        // With no unsaved changes nothing is committed, so dismissing without edits skips the
        // save.
        if (channelsRepository.hasUnsavedChanges()) {
            ioScope.get().launch {
                // commitFavorites returns a Result and only its failure is handled; success does
                // nothing further.
                channelsRepository.commitFavorites().exceptionOrNull()?.let { error ->
                    nonFatalReporter.report(
                        SaveFavoritesException(
                            error,
                            channelsRepository.getFavoriteChannelsFlow().value.map { it.id }
                        )
                    )
                    // Toasts must be shown on the main thread, and the provided scope's dispatcher
                    // is not fixed here, so the toast switches explicitly.
                    withContext(dispatchers.mainDispatcher()) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.saving_favourite_channels_failed_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun clearChannels() {
        // Clearing re-emits Content at once, unlike a toggle, but nothing is persisted until a
        // later dismiss triggers saveChannels.
        channelsRepository.setFavorites(emptyList())
        emitContent()
    }

    private fun emitContent() {
        // The mapper receives errorSink, so actions raised from the mapped items feed back into
        // the same stream.
        val channels = addFavouriteChannelsUiMapper.toUiModels(channelsRepository, errorSink)
        mutableState.value = FavouriteChannelsState.Content(channels, errorSink)
    }

    private fun trackChannelClick(elementName: String) {
        // Screen name and user status are fixed, so every click is tracked as a logged-in user on
        // the Live screen.
        tracker.track(CtaClickEvent(elementName, screenName = "Live", userStatus = "logged_in"))
    }

    private fun trackLoggedInEvent() {
        tracker.track(
            EpgBookmarksOverlayEvent(screenName = "Live", userStatus = "logged_in")
        )
    }
}
