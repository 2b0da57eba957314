/*
 * Handles the user's play/pause toggle: it logs the action, asks the JS player to toggle, then
 * dispatches a TogglePlayPauseByUser event naming the state the toggle leads to.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers.EventHandler
import player.api.NativePlayerStateStore
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction

/**
 * Handles the action for either pausing or playing the video stream.
 */
internal class PlayPauseActionHandler(
    private val uiActions: JsPlayerApi,
    private val eventDispatcher: EventDispatcher,
    private val nativePlayerStateStore: NativePlayerStateStore,
) : EventHandler<PlayerUiAction> {
    
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.TogglePlayPause -> {
                LogConfigBuilder.uiActionLogger().log()
                uiActions.togglePlayPause()
                // The native store is read after the toggle call, and a store that still reports
                // playing is read as the player now pausing. So isPlaying true gives PAUSED and
                // false gives PLAYING.
                val playPauseState = if (nativePlayerStateStore.getNativePlayerState().value.isPlaying) {
                    PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser.PlayPauseState.PAUSED
                } else {
                    PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser.PlayPauseState.PLAYING
                }
                eventDispatcher.dispatchEvent(PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser(playPauseState))
            }
            
            else -> { /* Ignore any other action */ }
        }
    }
}
