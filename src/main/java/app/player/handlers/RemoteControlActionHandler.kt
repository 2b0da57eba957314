/*
 * Translates TV remote key events into player actions. Up and down switch channels through the
 * state hub only on a livestream that allows channel switching; otherwise they just trigger an
 * interaction attempt. The channel keys need only the channel flag. Back either closes the player
 * or hides non-required UI. Missing properties count as no livestream and no channel switching.
 */
package app.player.handlers

import android.view.KeyEvent
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers.EventHandler
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import analytics4.PlayerStateHub

/**
 * Handles actions dependent on special TV remote control inputs.
 */
internal class RemoteControlActionHandler(
    private val uiActions: JsPlayerApi,
    private val store: PlayerStateHub,
) : EventHandler<PlayerUiAction> {
    
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            is PlayerUiAction.UserInteraction.RemoteControlInput -> {
                LogConfigBuilder.uiActionLogger().log()
                // A null properties object makes both flags false, so up and down fall back to the
                // interaction attempt and the channel keys do nothing.
                val isLivestream = event.properties?.isLivestream ?: false
                val hasChannels = event.properties?.canSwitchChannels ?: false
                
                val action = event.key.action
                val keyCode = event.key.keyCode
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Only key-down is acted on, so each press is handled once and is not
                        // handled again on release.
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (isLivestream && hasChannels) {
                                store.sendEvent(PlayerEvent.NativeToNativePlayerEvent.TvRemoteUp)
                            } else {
                                uiActions.triggerImmediateInteractionAttempt()
                            }
                        }
                    }
                    
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (isLivestream && hasChannels) {
                                store.sendEvent(PlayerEvent.NativeToNativePlayerEvent.TvRemoteDown)
                            } else {
                                uiActions.triggerImmediateInteractionAttempt()
                            }
                        }
                    }
                    
                    KeyEvent.KEYCODE_BACK -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            // Without properties the back button closes the player
                            val backButtonExits = event.properties?.backButtonExitsImmediately ?: true
                            if (backButtonExits) {
                                // Close and hide are sent back through the state hub as UI actions
                                // rather than handled here.
                                store.sendUiAction(PlayerUiAction.UserInteraction.Close)
                            } else {
                                store.sendUiAction(PlayerUiAction.UserInteraction.HideNonRequiredUi)
                            }
                        }
                    }
                    
                    KeyEvent.KEYCODE_CHANNEL_UP -> {
                        // Unlike the D-pad keys, the channel keys do not require a livestream.
                        // Without channel support the press is dropped with no fallback.
                        if (action == KeyEvent.ACTION_DOWN && hasChannels) {
                            store.sendEvent(PlayerEvent.NativeToNativePlayerEvent.TvRemoteUp)
                        }
                    }
                    
                    KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                        if (action == KeyEvent.ACTION_DOWN && hasChannels) {
                            store.sendEvent(PlayerEvent.NativeToNativePlayerEvent.TvRemoteDown)
                        }
                    }
                    
                    else -> {
                        // Every other key acts only on key-up, the reverse of the keys above, and
                        // all it does is trigger an interaction attempt.
                        if (action == KeyEvent.ACTION_UP) {
                            uiActions.triggerImmediateInteractionAttempt()
                        }
                    }
                }
            }
            
            else -> { /* Ignore any other action */
            }
        }
    }
}
