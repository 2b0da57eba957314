/*
 * Drives the favorite-channels editor: create stores the caller's config, starts a fetch and
 * returns a layout bound to one shared state flow. A fetched transaction is held in favorites and
 * changed by toggle and reset actions from the action stream, and each change is followed by a
 * remap into Content state. Save commits the transaction on the IO scope, reports and shows a
 * toast on failure, and on success delivers the selected ids and tracks per-channel bookmark
 * changes. The config callback gets a result at most once per create, because delivery clears it.
 */
package favorites

import app.action.BraroRa
import app.action.ActionStream
import app.analytics.events.BookmarkChanged
import app.analytics.events.OverlayOptionClicked
import app.catalog2.LiveChannel
import app.catalog2.OnDemandChannel
import app.coroutines.coroutineLauncher
import app.error2.ScreenError
import app.favorites.ChannelsResult
import app.favorites.FavoriteChannelTransaction
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsLayout
import app.favorites2.FavoriteChannelsLayoutConfig
import app.favorites2.FavoriteChannelsLayoutFactory
import app.nonfatal.NonFatalReportSink
import de.ixviren.mobile.channels.R
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import text.UiText
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resources.ResourceProvider

internal class FavoriteChannelsPresenter(
    private val channelsInteractor: ChannelsRepository,
    private val ioScope: CoroutineScope,
    private val contentMapper: FavoriteChannelsMapper,
    private val nonFatalReporter: NonFatalReportSink,
    private val tracker: EventTracker,
    private val resourceProvider: ResourceProvider,
) : FavoriteChannelsLayoutFactory {

    /**
     * Set by create and cleared after the first delivery, so a later dismiss or save invokes
     * nothing until create runs again.
     */
    private var callback: FavoriteChannelsLayoutConfig? = null
    /**
     * Empty until a fetch succeeds; toggles and resets change this instance in place, so
     * refreshState must follow each change to publish it.
     */
    private var favorites: FavoriteChannelTransaction = FavoriteChannelTransaction.empty()

    private val actions = ActionStream<FavoriteAction>()
    private val actionFlow: BraroRa<FavoriteAction> = actions.asSink()
    /**
     * Shared by every layout that create returns, and starts in Loading.
     */
    private val uiState = MutableStateFlow<FavoriteChannelsState>(FavoriteChannelsState.Loading)

    /**
     * Built from a launcher of the IO scope the first time it is used, which is the first create
     * call.
     */
    private val overlay: AppBarOverlayController by lazy {
        AppBarOverlayController(
            ioScope.coroutineLauncher(),
        )
    }

    init {
        // The collector is registered once per presenter, before any layout exists, so actions
        // coming from the mapped content are handled from the start.
        observeActions()
    }

    override fun create(config: FavoriteChannelsLayoutConfig): FavoriteChannelsLayout {
        callback = config
        // Each create starts a fresh fetch, even when content is already shown.
        requestLoad()
        return FavoriteChannelsLayoutImpl(
            scaffoldState = overlay,
            state = uiState.asStateFlow(),
            onDisplayed = { track(BaseScreenEvent(AMPLITUDE_SCREEN_ID)) },
            onDismiss = { deliverFavoriteIds(favorites.getInitialFavorites()) },
        )
    }

    private fun requestLoad() {
        ioScope.launch {
            // Already loaded content stays visible while reloading
            if (uiState.value !is FavoriteChannelsState.Content) {
                uiState.value = FavoriteChannelsState.Loading
            }
            val result: ChannelsResult = channelsInteractor.fetchChannels()
            // Any result other than Loaded replaces the state with a generic error, and its retry
            // button runs this method again.
            when (result) {
                is ChannelsResult.Loaded -> {
                    // The fetched transaction replaces the previous one, so toggles not yet saved
                    // are lost on reload.
                    favorites = result.transaction
                    refreshState()
                }
                else -> uiState.value = FavoriteChannelsState.Error(
                    MobileErrorLayout.createGeneric(
                        primaryButton = JoynButton.retry(
                            action = ::requestLoad,
                        ),
                        onDisplayed = { track(ScreenError.retry()) },
                    ),
                )
            }
        }
    }

    private fun observeActions() {
        actions.addCollector { action ->
            when (action) {
                FavoriteAction.Save -> {
                    trackLabeledAction(R.string.favorite_channels_save)
                    saveFavorites()
                }
                FavoriteAction.Reset -> {
                    trackLabeledAction(R.string.favorite_channels_reset)
                    resetFavorites()
                }
                is FavoriteAction.ToggleChannel -> {
                    favorites.toggleFavorite(action.channelId)
                    refreshState()
                }
            }
        }
    }

    private fun resetFavorites() {
        favorites.clearFavorites()
        refreshState()
    }

    private fun saveFavorites() {
        // Nothing to persist, hand back the unchanged selection
        if (!favorites.hasUnsavedChanges()) {
            deliverFavoriteIds(favorites.getInitialFavorites())
            return
        }
        // The commit runs asynchronously, and the callback is only invoked on success; a failed
        // save keeps the callback and the edits so the user can try again or dismiss.
        ioScope.launch {
            favorites.commitFavorites().onFailure { e ->
                nonFatalReporter.report(
                    FavoritesSaveException(e, favorites.getSelectedIds()),
                )
                overlay.showToast(
                    icon = R.drawable.ic_error,
                    message = UiText.fromResource(R.string.saving_favourite_channels_failed_message),
                )
            }.onSuccess {
                deliverFavoriteIds(favorites.getSelectedIds())
                trackFavoriteChanges()
            }
        }
    }

    private fun trackFavoriteChanges() {
        val initial = favorites.getInitialFavorites()
        val selected = favorites.getSelectedIds()
        // A channel counts as changed when its membership differs between the two sets; for
        // example, initial {a, b} and selected {b, c} give a (unset) and c (set), but not b.
        val allChangedChannels = favorites.channels.filter { channel ->
            initial.contains(channel.id) != selected.contains(channel.id)
        }

        allChangedChannels.forEach { channel ->
            val isSelected = channel.id in selected
            val assetId = channel.getAssetIdToBeTracked()
            // Channels that are not on demand are tracked as live.
            val type = when (channel) {
                is OnDemandChannel -> BookmarkChanged.BookmarkType.ODC
                else -> BookmarkChanged.BookmarkType.LIVE
            }

            track(
                trackingEvent = BookmarkChanged(
                    isBookmarkSet = isSelected,
                    bookmarkType = type,
                    livestreamId = assetId,
                ),
            )
        }
    }

    private fun refreshState() {
        // The mapper gets the action sink, so controls in the produced layout send their actions
        // back to observeActions.
        uiState.value = FavoriteChannelsState.Content(
            content = contentMapper.mapToLayout(
                transaction = favorites,
                braroRa = actionFlow,
            ),
        )
    }

    private fun deliverFavoriteIds(favoriteIds: Set<String>) {
        // Does nothing when no config is attached.
        callback?.onDismiss?.invoke(favoriteIds)
        callback = null
    }

    /**
     * Resolves the label resource to its string so the event carries the shown text.
     */
    private fun trackLabeledAction(labelResId: Int) {
        track(
            OverlayOptionClicked(
                overlayName = AMPLITUDE_SCREEN_ID,
                elementLabel = resourceProvider.getString(labelResId),
            ),
        )
    }

    private fun track(trackingEvent: TrackingEvent) {
        tracker.track(trackingEvent)
    }

    companion object {
        private const val AMPLITUDE_SCREEN_ID = "EPG Favorites Detail"
    }
}

/** A live channel is tracked by its livestream, any other by its own id. */
private fun app.catalog2.Channel2.getAssetIdToBeTracked() = if (this is LiveChannel) playbackInfo.id else id
