/*
 * Routes the user's seek actions to the JS player API: the start and end of a seek gesture, jumps
 * to the beginning or to an absolute position, and relative offsets. Only starting a seek also
 * informs the state hub. Actions that match no branch fall through the when without effect.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import analytics4.PlayerStateHub
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers

class SeekActionHandler(
    private val uiActions: JsPlayerApi,
    private val store: PlayerStateHub,
) : EventHandlers.EventHandler<PlayerUiAction>{

    companion object {}

    override suspend fun handle(event: PlayerUiAction) {
        when{
            // Start seeking
            event == PlayerUiAction.UserInteraction.StartSeeking -> {
                LogConfigBuilder.enableUi().flush()
                uiActions.seekStart()
                LogConfigBuilder.enableUi().flush()
                // The hub is told of the user seek only after seekStart has been called on the JS
                // side.
                store.sendEvent(PlayerEvent.BeldaToPlayerEvent.UserStartSeeking)
            }

            // Seek to the beginning of the video
            event == PlayerUiAction.UserInteraction.SeekToBeginning -> {
                LogConfigBuilder.enableUi().flush()
                // Has the same effect as a SeekTo with position 0 seconds.
                uiActions.seekTo(0F)
            }

            // Seek to the requested position
            event is PlayerUiAction.UserInteraction.SeekTo -> {
                LogConfigBuilder.enableUi().flush()

                uiActions.seekTo(event.positionInSeconds)
            }

            // Seek by the requested offset
            event is PlayerUiAction.UserInteraction.Seek -> {
                LogConfigBuilder.enableUi().flush()

                // The offset is relative to the current position, and its sign is passed on as
                // given.
                uiActions.seekByOffset(event.offsetInSeconds)
            }

            // End seeking
            event == PlayerUiAction.UserInteraction.EndSeeking -> {
                LogConfigBuilder.enableUi().flush()

                uiActions.seekEnd()
            }
        }
    }

}
