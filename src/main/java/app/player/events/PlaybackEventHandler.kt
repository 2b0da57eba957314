/*
 * Reacts to playback events. A play request from the JS UI is checked against foreground state,
 * pending content and both the native and JS playing states before the player is started.
 * Playing-state and metadata events become interactions. Native state comes from
 * NativePlayerStateStore, JS UI state from JsUiStateStore, and player access runs on the main
 * dispatcher.
 */
package app.player.events

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers
import app.player.handlers.flush
import dispatch.EventDispatcher
import dispatch.InteractionDispatcher
import player.api.JsUiStateStore
import player.api.NativePlayerStateStore
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.JsToNativePlayerEvent.PlayPlayback
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent.AppBackgrounded
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying
import de.ixviren.player.core.models.PlayerEvent.NativeToNativePlayerEvent.UpdateMediaSessionMetadata
import de.ixviren.player.core.models.PlayerInteraction.PlaybackStarted
import de.ixviren.player.core.models.PlayerInteraction.PreparingToPlay
import kotlinx.coroutines.withContext
import androidx.media3.common.Player

internal class PlaybackEventHandler(
        private val jsUiStateStore: JsUiStateStore,
        private val eventDispatcher: EventDispatcher,
        private val dispatchers: AppDispatchers,
        private val nativePlayerStateStore: NativePlayerStateStore,
        private val interactionDispatcher: InteractionDispatcher,
) : EventHandlers.EventHandler2<PlayerEvent> {
    override suspend fun handle(player: Player, event: PlayerEvent) {
        when (event) {
            is PlayPlayback -> {
                val nativePlayerState = nativePlayerStateStore.getNativePlayerState().value
                // When the app is in the background, playback is refused and an AppBackgrounded
                // event is dispatched instead.
                if (nativePlayerState.isAppInForeground.not()) {
                    eventDispatcher.dispatchEvent(AppBackgrounded)
                    LogConfigBuilder.logger().flush()

                    return
                }

                val pendingContentResource = nativePlayerState.pendingContentResource

                // A non-null pending resource ends the request early, with no event or interaction
                // dispatched.
                if (pendingContentResource != null) {
                    // don't play when content not properly loaded
                    LogConfigBuilder.logger().flush()
                    return
                }

                // isPlaying is read on the main dispatcher, matching how the player is started
                // below.
                val isNativePlayerPlaying = withContext(dispatchers.mainDispatcher()) { player.isPlaying }
                val isJsUINotPlaying = jsUiStateStore.getJsUiState().value.isPlaying.not()
                LogConfigBuilder.logger().flush()
                // If native is playing and JS is not, PlaybackStateIsPlaying is dispatched so the
                // JS UI catches up. If both are playing, nothing happens. If native is not
                // playing, the player starts whatever the JS state is. These three branches cover
                // every combination.
                when {
                    // native player already plays, so inform the js ui
                    isNativePlayerPlaying && isJsUINotPlaying -> {
                        LogConfigBuilder.logger().flush()
                        eventDispatcher.dispatchEvent(PlaybackStateIsPlaying)
                        return
                    }
                    // both states are equal
                    isNativePlayerPlaying && isJsUINotPlaying.not() -> return
                    // start playback, when native player is not in playing state
                    isNativePlayerPlaying.not() -> {
                        withContext(dispatchers.mainDispatcher()) { player.play() }
                        return
                    }
                }
            }
            is PlaybackStateIsPlaying -> {
                // This branch and the next map one event to one interaction without touching the
                // player.
                interactionDispatcher.dispatchInteraction(PlaybackStarted)
            }
            is UpdateMediaSessionMetadata -> {
                interactionDispatcher.dispatchInteraction(PreparingToPlay)
            }
            else -> return
        }
    }
}
