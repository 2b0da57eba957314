/*
 * Sends one screen-viewed interaction to the PlayerStateHub per listener instance, triggered by
 * whichever comes first: a lifecycle-create event or an app-foregrounded event that carries both a
 * clip id and an agof code. The send is launched on the main dispatcher in the given scope.
 */
package player.listeners

import analytics4.PlayerStateHub
import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.PlayerInteraction
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import player.events.PlayerEvent2
import player.events.PlayerEventBase

class ScreenViewListener(
    private val scope: CoroutineScope,
    private val store: PlayerStateHub,
    private val dispatchers: AppDispatchers,
) : PlayerEventListener {

    // The screen view is only tracked once
    private var launchGuard: AtomicBoolean = AtomicBoolean(true)

    override fun onSourceEvent(sourceEvent: PlayerEventBase) {
        when (sourceEvent) {
            is PlayerEvent2.LifecycleCreateEvent -> {
                val clipId = sourceEvent.clipId
                val agofCode = sourceEvent.agofCode

                // Events missing either id return before the guard is touched, so they do not use
                // up the single send.
                if (clipId.isNullOrEmpty()) return
                if (agofCode.isNullOrEmpty()) return

                // getAndSet(false) claims the guard atomically, so only one qualifying event
                // launches a send even if several arrive on different threads.
                if (launchGuard.getAndSet(false)) {
                    // The guard is already false before this coroutine runs, so the send is never
                    // retried from here.
                    scope.launch(dispatchers.mainDispatcher()) {
                        store.sendInteraction(
                            PlayerInteraction.TrackScreenViewedEvent(
                                clipId,
                                agofCode,
                                sourceEvent.videoName,
                                sourceEvent.tvShowId,
                                sourceEvent.formatName
                            )
                        )
                    }
                }
            }

            is PlayerEvent2.AppForegroundedEvent -> {
                // The foreground event supplies the clip id as assetId.
                val clipId = sourceEvent.assetId
                val agofCode = sourceEvent.agofCode

                if (clipId.isNullOrEmpty()) return
                if (agofCode.isNullOrEmpty()) return

                if (launchGuard.getAndSet(false)) {
                    scope.launch(dispatchers.mainDispatcher()) {
                        // Only the clip id and agof code are passed here, without the video name,
                        // show id and format name that the create path sends.
                        store.sendInteraction(
                            PlayerInteraction.TrackScreenViewedEvent(
                                clipId,
                                agofCode
                            )
                        )
                    }
                }
            }
            else -> return
        }
    }

}
