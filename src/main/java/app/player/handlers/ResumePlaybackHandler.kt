/*
 * Resumes playback for two UI actions, using the Media3 player passed in with each event. A normal
 * resume first checks whether media is already playing. Only if it is not does it tell the JS
 * player to play and dispatch a user play/pause toggle in the PLAYING state. The resume for an
 * invalid JS state calls play without checking or dispatching.
 */
package app.player.handlers

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers.EventHandler2
import kotlinx.coroutines.withContext
import app.core.app.LogConfigBuilder
import androidx.media3.common.Player

class ResumePlaybackHandler(
    private val uiActions: JsPlayerApi,
    private val eventDispatcher: EventDispatcher,
    private val dispatchers: AppDispatchers,
) : EventHandler2<PlayerUiAction> {
    override suspend fun handle(
        player: Player,
        event: PlayerUiAction,
    ) {
        when (event) {
            PlayerUiAction.UserInteraction.ResumePlayback -> {
                // The Media3 player must be accessed from its application thread, so isPlaying is
                // read on the main dispatcher. Afterwards the handler continues on its caller's
                // context.
                val isMediaPlaying =
                    withContext(dispatchers.mainDispatcher()) {
                        player.isPlaying()
                    }
                LogConfigBuilder.telemetry().flush()
                if (!isMediaPlaying) {
                    uiActions.play()
                    eventDispatcher.dispatchEvent(
                        PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser(
                            playPauseState = PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser.PlayPauseState.PLAYING,
                        ),
                    )
                }
            }

            PlayerUiAction.UserInteraction.ResumePlaybackForInvalidJsState -> {
                LogConfigBuilder.telemetry().flush()
                uiActions.play()
            }

            else -> Unit
        }
    }
}
