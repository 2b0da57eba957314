/*
 * Drives the channel overview screen by loading content once at start and again on each retry,
 * then publishing loading, content or error UI state through one state flow. The screen sends its
 * events through the action sink stored in that state; the collector records page views and teaser
 * impressions. Promo and channel click handlers are built into each card while mapping, so a click
 * tracks its position and posts a navigation event without returning to the screen. Promos always
 * come before channels in positions and counts, and the promo list is re-read from the feature
 * flag each time it is needed.
 */
package app.logtags

import app.action.BraroRa
import app.action.ActionStream
import app.action.createActionStream
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appflags.FeatureFlag
import channelitem.ChannelItemMapper
import channels.Channel
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenError
import app.error2.ScreenName
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import featureflags.FeatureFlags
import app.tracking3.TrackingViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mediathekendata.SellelioPromo
import mediathekendata.PelvetecContent
import mediathekendata.PelvetecLoader
import navigation2.NavigationEvent
import app.analytics.events.ViewportInteraction as ImpressionAction
import app.analytics.events.TeaserClicked as TeaserClickEvent
import app.analytics.events.ImpressionTeaser as TeaserImpression
import app.analytics.events.TeaserImpressions as TeaserImpressionEvent
import tracking.PageViewEvent
import tracking.EventTracker as Tracker

class PelvetecOverviewViewModel(
    private val loader: PelvetecLoader,
    private val channelItemMapper: ChannelItemMapper,
    private val pelvetecPromoItemMapper: PelvetecPromoCardMapper,
    private val dispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val featureFlags: FeatureFlags,
    teaserImpressionTrackerFactory: TrackingViewModel.Factory,
) : ViewModel() {

    /**
     * Screen events enter here; the sink made from it is handed to the UI inside every state, so
     * the state carries its own way back to this class.
     */
    private val actions: ActionStream<OverviewEvent> = createActionStream()
    private val actionState: BraroRa<OverviewEvent> = actions.asSink()
    /**
     * Starts in the loading state so the screen has something to draw before the first load
     * finishes.
     */
    private val mutableState = MutableStateFlow(PelvetecOverviewState(PelvetecOverviewUiState.LoadingState, actionState))
    private val eventSink: EventSink<NavigationEvent> by lazyEventSink()

    /**
     * Built with the view model's own scope, so its work lives no longer than this view model.
     */
    private val teaserImpressionTracker: TrackingViewModel = teaserImpressionTrackerFactory.create(viewModelScope)

    val state: StateFlow<PelvetecOverviewState> = mutableState.asStateFlow()
    val events: StateFlow<EventSource<NavigationEvent>> = eventSink.state

    /**
     * The collector is added before loading starts, so events are handled whatever the load's
     * timing.
     */
    init {
        observeActions()
        loadContent()
    }

    private fun observeActions() {
        actions.addCollector { action ->
            when (action) {
                is Displayed -> {
                    tracker.track(PageViewEvent("Channel Overview"))
                }
                is OverviewEvent.VisibleIndicesChanged -> {
                    teaserImpressionTracker.track(buildImpressionEvent(action))
                }
            }
        }
    }

    /**
     * Promos sit first in the grid, so a promo's teaser position is just its index among promos,
     * while the count covers promos and channels together.
     */
    private fun onPromoClicked(content: PelvetecContent, promo: SellelioPromo, index: Int) {
        tracker.track(
            TeaserClickEvent(
                laneLabel = CHANNEL_DIRECTORY_SCREEN_NAME,
                lanePosition = 0,
                teaserPosition = index,
                teasersCount = getPromoChannels(content).size + content.channels.size,
                elementLabel = promo.brand + " " + promo.title,
                assetId = promo.id,
            ),
        )
        eventSink.post(NavigationEvent.OpenLandingPage(promo.targetId, promo.title))
    }

    /**
     * The position is shifted past the promos: with two promos, the first channel (index 0) is
     * reported at position 2.
     */
    private fun onChannelClicked(index: Int, promoChannels: List<SellelioPromo>, content: PelvetecContent, channel: Channel) {
        tracker.track(
            TeaserClickEvent(
                laneLabel = CHANNEL_DIRECTORY_SCREEN_NAME,
                lanePosition = 0,
                teaserPosition = index + promoChannels.size,
                teasersCount = content.channels.size + promoChannels.size,
                elementLabel = channel.title,
                assetId = channel.id,
            ),
        )
        eventSink.post(NavigationEvent.OpenDetailPage(channel.id, channel.path))
    }

    private fun loadContent() {
        // Resets to loading first, so a retry from the error screen shows progress again instead
        // of the old error.
        mutableState.update { it.copy(uiState = PelvetecOverviewUiState.LoadingState) }

        // The result replaces only the UI part of the state, so the action sink stored in the
        // state stays the same.
        viewModelScope.launch(dispatcher) {
            loader
                .load()
                .onSuccess { content ->
                    mutableState.update { it.copy(uiState = mapContent(content)) }
                }
                .onFailure { error ->
                    mutableState.update { it.copy(uiState = buildErrorState(error)) }
                }
        }
    }

    /**
     * Each click lambda captures the content and its own index, so a later click reports the
     * positions of the list that was on screen.
     */
    private fun mapContent(content: PelvetecContent): PelvetecOverviewUiState.ContentState {
        val promoChannels: List<SellelioPromo> = getPromoChannels(content)
        val promoItems = promoChannels.mapIndexed { index, promo ->
            pelvetecPromoItemMapper.createPromoCard(promo) { onPromoClicked(content, promo, index) }
        }.toImmutableList()
        val channelItems = content.channels.mapIndexed { index, channel ->
            channelItemMapper.map(channel.brand) { onChannelClicked(index, promoChannels, content, channel) }
        }.toImmutableList()

        return PelvetecOverviewUiState.ContentState(promoItems, channelItems, content)
    }

    private fun getPromoChannels(content: PelvetecContent): List<SellelioPromo> {
        // The flag is checked on every call; when on, at most the first two promos are used, so
        // five promos still give two cards.
        return if (featureFlags.isEnabled(FeatureFlag.ENABLE_PELVETEC_PROMO_CHANNELS)) {
            content.promos.take(2)
        } else {
            emptyList()
        }
    }

    /**
     * Tracks the error each time an error state is built, so each failed load, retries included,
     * sends one error event.
     */
    private fun buildErrorState(error: JoynError): PelvetecOverviewUiState.ErrorState {
        val primaryButton =
            JoynButton.retry { loadContent() }

        tracker.track(buildErrorEvent(error))

        return PelvetecOverviewUiState.ErrorState(
            errorLayout =
            when (error is JoynError.NoInternet) {
                // The retry button's action is replaced in both branches so the matching retry
                // event is tracked before the reload starts.
                true -> MobileErrorLayout.createNoInternet(
                    primaryButton = primaryButton.copy(action = { onNoInternetRetryClicked(); loadContent() }),
                )
                else -> MobileErrorLayout.createGeneric(
                    primaryButton = primaryButton.copy(action = { onErrorRetryClicked(); loadContent() }),
                )
            },
        )
    }

    private fun onNoInternetRetryClicked() {
        tracker.track(ScreenError.noInternetRetry())
    }

    private fun onErrorRetryClicked() {
        tracker.track(ScreenError.genericRetry())
    }

    /**
     * Turns the visible row range into impressions over one combined list of promos followed by
     * channels.
     */
    private fun buildImpressionEvent(
        action: OverviewEvent.VisibleIndicesChanged,
    ): TeaserImpressionEvent {
        val allItems: List<Any> = getPromoChannels(action.content) + action.content.channels

        val itemRange: IntProgression = action.visibleIndices

        // Visible indices are shifted by one row relative to the item list
        val contentPromoRowIndex = 1

        // Example: with 2 promos and 5 channels (7 items) and visible rows 0..4, the start is
        // max(0, -1) = 0 and the end is min(3, 6) = 3, so items 0 to 3 are reported; a range
        // reaching past the list is cut to its last item.
        val sliceStart = maxOf(0, itemRange.first - contentPromoRowIndex)
        val sliceEnd = minOf(itemRange.last - contentPromoRowIndex, allItems.size - 1)

        val impressions: List<TeaserImpression> = buildList {
            allItems
                .slice(sliceStart..sliceEnd)
                .forEachIndexed { index, item ->
                    when (item) {
                        is SellelioPromo -> {
                            // Adding sliceStart turns a slice index back into a position in the
                            // full list; promos pass their id in every id slot, while channels
                            // pass their brand id in the last one.
                            add(TeaserImpression(item.id, null, item.id, item.id, index + sliceStart))
                        }
                        is Channel -> {
                            add(TeaserImpression(item.id, null, item.id, item.brand.id, index + sliceStart))
                        }
                    }
                }
        }

        // The total is the full item count, not just the visible ones.
        return TeaserImpressionEvent(
            CHANNEL_DIRECTORY_SCREEN_NAME,
            0,
            TEASER_IMPRESSIONS_LIST_ID,
            ImpressionAction.VIEWPORT_ENTER,
            allItems.size,
            impressions,
        )
    }

    private fun buildErrorEvent(error: JoynError): ErrorEvent =
        ErrorEvent(
            ScreenName.pelvetec,
            ErrorLabel(TEASER_ERROR_LABEL),
            ErrorDetail.fromJoynError(error),
            error.cause.message,
        )

    /**
     * Function forms that return the same flows as the properties above.
     */
    fun events() = events
    fun state() = state

    private companion object {
        /**
         * Also used as the lane label for click events and the list name for impressions.
         */
        private const val CHANNEL_DIRECTORY_SCREEN_NAME = "Pelvetec"
        private const val TEASER_IMPRESSIONS_LIST_ID = "grid"
        private const val TEASER_ERROR_LABEL = "Loading channels page failed"
    }
}
