/*
 * Fans every kind of player signal out to a fixed set of tracking listeners. Player events and UI
 * actions arrive through the two handler adapters exposed as eventProcessor and uiActionProcessor.
 * Interactions, source-tracking events, viewability events and UI state are pushed by direct
 * dispatch calls. Each path calls the matching callback on all nine listeners in list order. The
 * constructor's dependencies are only handed to the listeners when they are built, and the hub
 * holds no other state.
 */
package app.tracking8

import analytics4.PlayerStateHub
import app.coroutines2.AppDispatchers
import ads.AdPlayer
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import player.tracking.AnalyticsSink
import kotlinx.coroutines.CoroutineScope
import player.errors2.PlayerErrorReporter
import player.events.PlayerEventBase
import player.events.ViewabilityEvent
import player.listeners.BrandLogoLogger
import player.listeners.ErrorStateTracker
import player.listeners.MeasurementListener
import player.listeners.PlaybackTimingTracker
import player.listeners.PlayerEventListener
import player.listeners.PlayerViewabilityController
import player.listeners.ResumePositionListener
import player.listeners.ScreenViewListener
import player.listeners.StartupTimingTracker
import player.listeners.TrackingPlayerListener

class PlayerTrackingHub(
    store: PlayerStateHub,
    scope: CoroutineScope,
    dispatchers: AppDispatchers,
    tracker: AnalyticsSink,
    resumePositionUpdater: ResumePositionUpdater,
    contentTypeMapper: (ContentType) -> String,
    omKitInteractor: AdPlayer,
    errorReporter: PlayerErrorReporter,
) {
    /**
     * This order is the delivery order for every dispatch, so an earlier listener sees each signal
     * first; the list is fixed for the hub's lifetime.
     */
    private val listeners: List<PlayerEventListener> = listOf(
        StartupTimingTracker(tracker, contentTypeMapper),
        PlaybackTimingTracker(tracker, contentTypeMapper),
        ErrorStateTracker(tracker),
        MeasurementListener(tracker, contentTypeMapper),
        TrackingPlayerListener(tracker),
        ResumePositionListener(resumePositionUpdater),
        BrandLogoLogger(),
        PlayerViewabilityController(omKitInteractor, scope, errorReporter, dispatchers),
        ScreenViewListener(scope, store, dispatchers),
    )

    /**
     * Listeners run synchronously inside the suspend handle call, so a slow listener delays the
     * caller.
     */
    val eventProcessor = PlayerEventProcessor { processPlayerEvent(it) }
    val uiActionProcessor = PlayerUiActionProcessor { processUiAction(it) }

    private fun processPlayerEvent(event: PlayerEvent) {
        listeners.forEach { listener ->
            listener.onEvent(event)
        }
    }

    private fun processUiAction(action: PlayerUiAction) {
        listeners.forEach { listener ->
            listener.onUiAction(action)
        }
    }

    fun dispatchInteraction(interaction: PlayerInteraction) {
        listeners.forEach { listener ->
            listener.onInteraction(interaction)
        }
    }

    fun dispatchSourceTrackingEvent(sourceTrackingEvent: PlayerEventBase) {
        listeners.forEach { listener ->
            listener.onSourceEvent(sourceTrackingEvent)
        }
    }

    /**
     * Viewability events use the onSourceEvent callback name as well, not a callback of their own.
     */
    fun dispatchViewabilityEvent(viewabilityEvent: ViewabilityEvent) {
        listeners.forEach { listener ->
            listener.onSourceEvent(viewabilityEvent)
        }
    }

    fun dispatchUiState(state: PlayerUiState) {
        listeners.forEach { listener ->
            listener.onUiState(state)
        }
    }
}
