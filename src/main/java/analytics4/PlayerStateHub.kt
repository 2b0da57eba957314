/*
 * Routes player interactions, events and UI actions through three buffered channels and keeps the
 * latest playback information in a state flow. Senders suspend while a channel's buffer is full,
 * and consumers collect the exposed flows. Interactions also toggle isPreparing, which reads true
 * from PreparingToPlay until PlaybackStarted.
 */
package analytics4

import de.ixviren.player.core.models.PlaybackInformation
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import dispatch.EventDispatcher
import dispatch.InteractionDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Central hub for [PlayerEvent]s, [PlayerInteraction]s, [PlayerUiAction]s and [PlaybackInformation].
 */
class PlayerStateHub : EventDispatcher, InteractionDispatcher {
    /**
     * Null until the first updatePlaybackInfo; only the latest value is held, and an update equal
     * to the current one reaches no collector.
     */
    private val playbackInfoState = MutableStateFlow<PlaybackInformation?>(null)
    val playbackInfo: StateFlow<PlaybackInformation?> = playbackInfoState.asStateFlow()

    /**
     * receiveAsFlow shares the channel among collectors: each element goes to only one of them, so
     * two collectors split the stream rather than both seeing it. The same holds for events and
     * uiActions.
     */
    private val interactionChannel = Channel<PlayerInteraction>(Channel.BUFFERED)
    val interactions: Flow<PlayerInteraction> = interactionChannel.receiveAsFlow()

    private val eventChannel = Channel<PlayerEvent>(Channel.BUFFERED)
    val events: Flow<PlayerEvent> = eventChannel.receiveAsFlow()

    private val uiActionChannel = Channel<PlayerUiAction>(Channel.BUFFERED)
    val uiActions: Flow<PlayerUiAction> = uiActionChannel.receiveAsFlow()

    /**
     * Indicates whether the player is currently trying to start playback.
     * Updated in [PlayerStateHub.dispatchInteraction].
     */
    var isPreparing: Boolean = false
        private set

    /**
     * The flag changes only after send returns, so while a full buffer keeps send suspended,
     * isPreparing still shows the earlier state; other interaction types leave it unchanged.
     */
    override suspend fun dispatchInteraction(interaction: PlayerInteraction) {
        interactionChannel.send(interaction)

        when (interaction) {
            is PlayerInteraction.PreparingToPlay -> isPreparing = true
            is PlayerInteraction.PlaybackStarted -> isPreparing = false
            else -> Unit
        }
    }

    override suspend fun dispatchEvent(event: PlayerEvent) {
        eventChannel.send(event)
    }

    // The forms under which the handlers send events and interactions.
    suspend fun sendEvent(event: PlayerEvent) = dispatchEvent(event)
    suspend fun sendRequest(event: PlayerEvent) = dispatchEvent(event)
    suspend fun emit(event: PlayerEvent) = dispatchEvent(event)
    suspend fun emitEvent(event: PlayerEvent) = dispatchEvent(event)
    suspend fun updatePosition(event: PlayerEvent) = dispatchEvent(event)
    suspend fun sendInteraction(interaction: PlayerInteraction) = dispatchInteraction(interaction)
    suspend fun interact(interaction: PlayerInteraction) = dispatchInteraction(interaction)

    suspend fun sendUiAction(uiAction: PlayerUiAction) {
        uiActionChannel.send(uiAction)
    }

    /**
     * The value is replaced without suspending, and a slow collector may skip straight to the
     * newest value.
     */
    suspend fun updatePlaybackInfo(newInfo: PlaybackInformation) {
        playbackInfoState.emit(newInfo)
    }
}
