/*
 * Translates player state events into native state events and forwards them, after passing each
 * translated event to the state machine. Events with no native counterpart return before the state
 * machine sees them. An Ended event is held back in two cases: live ODC content at the current
 * playlist index has ended and the JS playlist index points at the last item, or the state machine
 * still holds pending content. Each path flushes a log config chosen by event type, with verbose
 * logging for position changes and all levels for buffered ranges.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import analytics4.PlayerStateHub
import de.ixviren.player.core.js.JsContentHandler
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers
import player.state.PlayerStateMachine

class PlayerStateEventHandler(
    private val store: PlayerStateHub,
    private val jsContentHandler: JsContentHandler,
    private val nativeStateEmitter: NativeStateEventEmitter,
    private val stateManager: PlayerStateMachine,
) : EventHandlers.EventHandler<PlayerEvent> {

    /**
     * False when no playback info is present, so a null value is treated as content playback.
     */
    private val isAdPlayback: Boolean
        get() = store.playbackInfo.value?.isAdPlayback ?: false

    override suspend fun handle(event: PlayerEvent) {
        val nativeStateEvent = when (event) {
            PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying -> NativeStateEvent.Playing
            PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused -> NativeStateEvent.Paused
            is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady -> NativeStateEvent.Loaded
            is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsEnded -> NativeStateEvent.Ended
            is PlayerEvent.BeldaToPlayerEvent.PositionUpdate -> NativeStateEvent.PositionChange(event.newPosition)
            is PlayerEvent.BeldaToPlayerEvent.BufferedIntervalUpdate -> NativeStateEvent.BufferedTimeRangesUpdate(event.positionInSec, event.bufferedPositionInSec)
            is PlayerEvent.BeldaToPlayerEvent.SeekingEnded -> NativeStateEvent.SeekDone(event.newPositionInSec)
            PlayerEvent.BeldaToPlayerEvent.SeekingStarted -> NativeStateEvent.SeekStarted
            else -> return
        }
        // Runs before the state reads below, so those reads come after the machine has received
        // this event.
        stateManager.handleEvent(event)

        val logLevel = when(nativeStateEvent) {
            is NativeStateEvent.PositionChange -> LogConfigBuilder.enableVerbose()
            is NativeStateEvent.BufferedTimeRangesUpdate -> LogConfigBuilder.enableAll()
            else -> LogConfigBuilder.enableUi()
        }

        // Ended live ODC content is not emitted when the live index is just before the current one
        if (!isAdPlayback) {
            with (stateManager.getNativePlayerState().value) {
                playlistIndex?.let {
                    // getOrNull yields null for an index outside the playlist, which falls to the
                    // else branch and lets the event continue.
                    when(playlist.getOrNull(it.toInt())){
                        is ContentResource.LiveOdcContentResource -> {
                            if(nativeStateEvent == NativeStateEvent.Ended) {
                                // Despite its name, this holds the item count. For example, with 5
                                // items a JS index of 4 is the last item, and the Ended event is
                                // dropped.
                                val currentIndex = jsContentHandler.countPlaylistItems()
                                // Suspends until the JS side answers with its playlist index.
                                val liveIndex = jsContentHandler.getPlaylistIndex().await()
                                if (liveIndex == (currentIndex - 1)) {
                                    logLevel.flush()
                                    return
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // Do not emit ended state, if un-played content is available on the queue
        with(stateManager.getNativePlayerState().value.pendingContentResource) {
            if(this != null && nativeStateEvent == NativeStateEvent.Ended) {
                logLevel.flush()
                return
            }
        }

        // The log config is flushed on every path, including both early returns, before anything
        // is forwarded.
        logLevel.flush()
        nativeStateEmitter.forward(nativeStateEvent)

    }

}
