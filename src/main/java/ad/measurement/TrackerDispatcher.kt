/*
 * Fans each player-tracking call out to every registered PlayerTrackerDelegate: playback (ad)
 * events go to onPlayerEvent, content events to onContentEvent, actions to onAction and a newly
 * bound ExoPlayer to onExoPlayerChanged.
 */
package ad.measurement

import androidx.media3.exoplayer.ExoPlayer
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2
import asset.model.PlayerAction
import app.model.omniPlayerLogger
import app.player.tracking.PlayerEventTracker

class TrackerDispatcher(
    private val trackerDelegates: Set<PlayerTrackerDelegate>,
) : PlayerEventTracker {
    private val logger by omniPlayerLogger()

    /**
     * Each delegate runs in its own runCatching, so an exception from one is logged at info level
     * with its class name, and the remaining delegates are still called in the set's iteration
     * order.
     */
    private fun dispatchAll(call: PlayerTrackerDelegate.() -> Unit) {
        trackerDelegates.forEach { delegate ->
            runCatching {
                delegate.call()
            }.onFailure { error ->
                logger.info(error) {
                    "Error in player tracker delegate: ${delegate::class.java.simpleName}"
                }
            }
        }
    }

    override fun sendAction(action: PlayerAction) {
        dispatchAll {
            onAction(action)
        }
    }

    override fun sendEvent(
        event: PlayerEvent2,
        payload: MediaEventPayload,
    ) {
        dispatchAll {
            onContentEvent(event, payload)
        }
    }

    override fun bindPlayer(exoPlayer: ExoPlayer) {
        dispatchAll {
            onExoPlayerChanged(exoPlayer)
        }
    }

    override fun sendPlaybackEvent(
        event: AdEvent,
        payload: MediaEventPayload,
    ) {
        dispatchAll {
            onPlayerEvent(event, payload)
        }
    }
}
