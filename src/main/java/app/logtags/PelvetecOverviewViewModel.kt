package app.logtags

import app.action.BraroRa
import app.action.ActionStream
import actions.createActionStream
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
import events.lazyEventSink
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
import teasertracking.ImpressionAction
import teasertracking.TeaserClickEvent
import teasertracking.TeaserImpression
import teasertracking.TeaserImpressionEvent
import tracking.PageViewEvent
import tracking.Tracker

/**
 * Loads the overview once on creation and exposes a read-only UI state plus one-shot navigation
 * events. Tracking of views, clicks, impressions and errors is all driven from here.
 */
class PelvetecOverviewViewModel(
    private val loader: PelvetecLoader,
    private val channelItemMapper: ChannelItemMapper,
    private val pelvetecPromoItemMapper: PelvetecPromoCardMapper,
    private val dispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val featureFlags: FeatureFlags,
    teaserImpressionTrackerFactory: TrackingViewModel.Factory,
) : ViewModel() {

    private val actions: ActionStream<OverviewEvent> = createActionStream()
    private val actionState: BraroRa<Any> = actions.asSink()
    private val mutableState = MutableStateFlow(PelvetecOverviewState(PelvetecOverviewUiState.LoadingState, actionState))
    private val eventSink: EventSink<NavigationEvent> by lazyEventSink()

    private val teaserImpressionTracker: TrackingViewModel = teaserImpressionTrackerFactory.create(viewModelScope)

    private val state: StateFlow<PelvetecOverviewState> = mutableState.asStateFlow()
    private val events: StateFlow<EventSource<NavigationEvent>> = eventSink.state

    /**
     * Actions are collected before the first load starts, so the action sink in the initial state
     * is already being observed.
     */
    init {
        observeActions()
        loadContent()
    }

    private fun observeActions() {
        actions.collectAction { action ->
            when (action) {
                is OverviewScreenViewed -> {
                    tracker.track(PageViewEvent("Channel Overview"))
                }
                is OverviewEvent.VisibleIndicesChanged -> {
                    teaserImpressionTracker.track(buildImpressionEvent(action))
                }
            }
        }
    }

    private fun onPromoClicked(content: PelvetecContent, promo: SellelioPromo, index: Int) {
        tracker.track(
            TeaserClickEvent(
                screenName = CHANNEL_DIRECTORY_SCREEN_NAME,
                rowIndex = 0,
                promoPos = index,
                promoLength = content.promos.size + content.channels.size,
                label = promo.brand + " " + promo.title,
                id = promo.id,
            ),
        )
        eventSink.send(NavigationEvent.OpenLandingPage(promo.targetId, promo.title))
    }

    /**
     * Promos are placed before channels in the tracked row, so a channel's position is shifted by
     * the number of promos shown. For example, with 2 promos the channel at index 3 is reported at
     * position 5.
     */
    private fun onChannelClicked(index: Int, promoChannels: List<SellelioPromo>, content: PelvetecContent, channel: Channel) {
        tracker.track(
            TeaserClickEvent(
                screenName = CHANNEL_DIRECTORY_SCREEN_NAME,
                rowIndex = 0,
                promoPos = index + promoChannels.size,
                promoLength = content.channels.size + promoChannels.size,
                label = channel.title,
                id = channel.id,
            ),
        )
        eventSink.send(NavigationEvent.OpenChannel(channel.id, channel.path))
    }

    private fun loadContent() {
        // Resetting to loading first means a retry from the error layout shows the loading state
        // again instead of the old error.
        mutableState.update { it.copy(content = PelvetecOverviewUiState.LoadingState) }

        // Each result is applied with `update` on a copy, so the action sink and any other state
        // fields are kept.
        viewModelScope.launch(dispatcher) {
            loader
                .load()
                .ifSuccess { content ->
                    mutableState.update { it.copy(content = mapContent(content)) }
                }
                .ifError { error ->
                    mutableState.update { it.copy(content = buildErrorState(error)) }
                }
        }
    }

    private fun mapContent(content: PelvetecContent): PelvetecOverviewUiState.ContentState {
        val promoChannels: List<SellelioPromo> = getPromoChannels(content)
        val promoItems = promoChannels.mapIndexed { index, promo ->
            pelvetecPromoItemMapper.map(promo) { onPromoClicked(content, promo, index) }
        }.toImmutableList()
        val channelItems = content.channels.mapIndexed { index, channel ->
            channelItemMapper.map(channel.brand) { onChannelClicked(index, promoChannels, content, channel) }
        }.toImmutableList()

        return PelvetecOverviewUiState.ContentState(promoItems, channelItems, content)
    }

    private fun getPromoChannels(content: PelvetecContent): List<SellelioPromo> {
        return if (featureFlags.isEnabled(FeatureFlag.ENABLE_PELVETEC_PROMO_CHANNELS)) {
            // At most the first two promos are shown. With the flag off, no promo items are built
            // and channel positions are not shifted.
            content.promos.take(2)
        } else {
            emptyList()
        }
    }

    /**
     * Building this state also reports the error, so every failed load, including each failed
     * retry, is tracked once.
     */
    private fun buildErrorState(error: JoynError): PelvetecOverviewUiState.ErrorState {
        val primaryButton =
            JoynButton.retryButton { loadContent() }

        tracker.track(buildErrorEvent(error))

        return PelvetecOverviewUiState.ErrorState(
            errorLayout =
            when (error is JoynError.NoInternet) {
                true -> MobileErrorLayout.noInternet(
                    content = primaryButton,
                    onNoInternetRetryClicked = { onNoInternetRetryClicked() },
                )
                else -> MobileErrorLayout.genericError(
                    actionButton = primaryButton,
                    onErrorRetryClicked = { onErrorRetryClicked() },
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

    private fun buildImpressionEvent(
        action: OverviewEvent.VisibleIndicesChanged,
    ): TeaserImpressionEvent {
        // Impression positions index into promos followed by channels, matching the order of the
        // overview grid.
        val allItems: List<Any> = action.content.promos + action.content.channels

        val itemRange: IntProgression = action.visibleIndices

        // Visible indices are shifted by one row relative to the item list
        val contentPromoRowIndex = 1

        // Example: visible indices 1..4 with 3 items gives slice 0..2. When only index 0 is
        // visible, the end is -1, the range is empty and no impressions are sent.
        val sliceStart = maxOf(0, itemRange.first - contentPromoRowIndex)
        val sliceEnd = minOf(itemRange.last - contentPromoRowIndex, allItems.size - 1)

        val impressions: List<TeaserImpression> = buildList {
            allItems
                .slice(sliceStart..sliceEnd)
                .forEachIndexed { index, item ->
                    when (item) {
                        is SellelioPromo -> {
                            // The position is `index + sliceStart`, i.e. the index in `allItems`,
                            // not within the visible slice.
                            add(TeaserImpression(item.id, null, item.id, item.id, index + sliceStart))
                        }
                        is Channel -> {
                            // Unlike promos, channels report their brand id in the last id field.
                            add(TeaserImpression(item.id, null, item.id, item.brand.id, index + sliceStart))
                        }
                    }
                }
        }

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
            ScreenName.channelOverview(),
            ErrorLabel(TEASER_ERROR_LABEL),
            ErrorDetail.from(error),
            error.cause.message,
        )

    fun events() = events
    fun state() = state

    private companion object {
        private const val CHANNEL_DIRECTORY_SCREEN_NAME = "Pelvetec"
        private const val TEASER_IMPRESSIONS_LIST_ID = "grid"
        private const val TEASER_ERROR_LABEL = "Loading channels page failed"
    }
}
