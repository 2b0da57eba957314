/*
 * Turns the current player state into a row of playback controls, each of which dispatches a
 * PlayerUiEvent when tapped; the row has left buttons, a main play/pause control and right
 * buttons. createControls picks the layout from the asset's playback state: no row for None,
 * either an instant-restart layout or a bare play control for Live, and a full seek layout for
 * OnDemand. createRemoteControls builds the same seek layout for a remote player, but only while
 * its state is Ready. The only state the class holds is the PlaybackConfiguration, which is read
 * for the instant-restart switch.
 */
package app.playback.mapper

import cast.player.PlaybackState
import cast.request.LiveChannelPlaybackContent
import de.ixviren.mobile.ui.playback.R
import kotlinx.collections.immutable.persistentListOf
import asset.model.PlaybackState.Live
import asset.model.PlaybackState.None
import asset.model.PlaybackState.OnDemand
import asset.model.PlayerState
import asset.model.PlayerState.PausedState
import asset.model.PlayerState.PlayingState
import playback2.PlaybackConfiguration
import playback2.PlayerUiEvent
import playback3.PlaybackInputData
import playback4.LivePlaybackControl
import playback4.MainPlaybackControl
import playback4.PlaybackControl
import playback4.PlaybackControlButton
import playback4.PlaybackControlsRow
import remote.RemotePlaybackControllerInput

class PlaybackControlsMapper(private val playbackConfiguration: PlaybackConfiguration) {

    /**
     * Returns null when no asset is loaded, so the caller can show no controls at all.
     */
    fun createControls(input: PlaybackInputData): PlaybackControlsRow? {
        val state = input.playerState
        val playbackState = state.playbackState.asset
        return when (playbackState) {
            None -> null
            is Live -> {
                // The safe cast gives null for any other content type, which sends the live case
                // to the fallback layout below.
                val content = input.content as? LiveChannelPlaybackContent
                val program = content?.program

                // Instant restart needs a live channel with a current program and a seekable stream
                if (content != null && program != null &&
                    playbackConfiguration.instantRestartEnabled() &&
                    playbackState.isSeekable
                ) {
                    // Lifecycle states other than playing or paused, such as buffering, get an
                    // empty main control instead of a button.
                    val main = when (state.lifecycleState) {
                        is PlayingState -> MainPlaybackControl.Pause {
                            input.dispatch(PlayerUiEvent.Pause)
                        }

                        is PausedState -> MainPlaybackControl.Play {
                            input.dispatch(PlayerUiEvent.Play)
                        }

                        else -> MainPlaybackControl.Empty
                    }
                    // The left button restarts the current program. The right button jumps back to
                    // the live edge, and its flag argument comes from isInstantRestartModeActive.
                    // The next-content button uses the same argument position for nextContent !=
                    // null.
                    PlaybackControlsRow(
                        persistentListOf(
                            PlaybackControlButton(
                                R.drawable.ic_control_instant_restart,
                                testIdentifier = LivePlaybackControl.INSTANT_RESTART_BUTTON,
                            ) {
                                input.dispatch(PlayerUiEvent.RestartLiveProgram(content))
                            },
                        ),
                        main,
                        persistentListOf(
                            PlaybackControlButton(
                                R.drawable.ic_control_next,
                                input.isInstantRestartModeActive,
                                LivePlaybackControl.LIVE_EDGE_BUTTON,
                            ) {
                                input.dispatch(PlayerUiEvent.LiveEdgeClicked(content))
                            },
                        ),
                    )
                } else {
                    // Without instant restart, live playback has no side buttons. The main control
                    // is Play only while paused and Empty otherwise, so a playing live stream
                    // cannot be paused from this row.
                    PlaybackControlsRow(
                        persistentListOf(),
                        mainControl = when (state.lifecycleState) {
                            is PausedState -> MainPlaybackControl.Play { input.dispatch(PlayerUiEvent.Play) }
                            else -> MainPlaybackControl.Empty
                        },
                        rightButtons = persistentListOf(),
                    )
                }
            }

            is OnDemand -> {
                // Passing dispatch as the callback lets the shared builder stay independent of how
                // events are sent.
                input.buildPlaybackControls(state.lifecycleState, input::dispatch)
            }
        }
    }

    /**
     * Builds the on-demand layout: restart and backward on the left, play/pause in the middle, and
     * forward and next content on the right. All actions go through onAction.
     */
    private fun PlaybackInputData.buildPlaybackControls(
        playerState: PlayerState,
        onAction: (PlayerUiEvent) -> Unit,
    ): PlaybackControlsRow {
        return PlaybackControlsRow(
            persistentListOf(
                PlaybackControlButton(
                    R.drawable.ic_control_instant_restart,
                    testIdentifier = PlaybackControl.INSTANT_RESTART_BUTTON,
                ) {
                    onAction(PlayerUiEvent.Restart)
                },
                PlaybackControlButton(
                    R.drawable.ic_control_10_sec_backward,
                    testIdentifier = PlaybackControl.BACKWARD_BUTTON,
                ) {
                    onAction(PlayerUiEvent.Backward)
                },
            ),
            mainControl = when (playerState) {
                is PlayingState -> MainPlaybackControl.Pause { onAction(PlayerUiEvent.Pause) }
                is PausedState -> MainPlaybackControl.Play { onAction(PlayerUiEvent.Play) }
                else -> MainPlaybackControl.Empty
            },
            persistentListOf(
                PlaybackControlButton(
                    R.drawable.ic_control_10_sec_forward,
                    testIdentifier = PlaybackControl.FORWARD_BUTTON,
                ) {
                    onAction(PlayerUiEvent.Forward)
                },
                PlaybackControlButton(
                    R.drawable.ic_control_next,
                    nextContent != null,
                    PlaybackControl.NEXT_CONTENT_BUTTON,
                ) {
                    // nextContent is read again at tap time, and nothing is dispatched if it is
                    // null then.
                    nextContent?.apply {
                        onAction(PlayerUiEvent.NextContent(this))
                    }
                },
            ),
        )
    }

    /**
     * Any remote state other than PlaybackState.Ready yields null, which hides the remote
     * controls.
     */
    fun createRemoteControls(input: RemotePlaybackControllerInput): PlaybackControlsRow? =
        (input.playbackState as? PlaybackState.Ready)?.let {
            PlaybackControlsRow(
                persistentListOf(
                    PlaybackControlButton(
                        R.drawable.ic_control_instant_restart,
                        testIdentifier = PlaybackControl.INSTANT_RESTART_BUTTON,
                    ) {
                        input.send(PlayerUiEvent.Restart)
                    },
                    PlaybackControlButton(
                        R.drawable.ic_control_10_sec_backward,
                        testIdentifier = PlaybackControl.BACKWARD_BUTTON,
                    ) {
                        input.send(PlayerUiEvent.Backward)
                    },
                ),
                mainControl = when {
                    // Buffering is checked before isPlaying, so a buffering player gets an empty
                    // main control even if it also reports that it is playing.
                    it.isBuffering -> MainPlaybackControl.Empty
                    it.isPlaying -> MainPlaybackControl.Pause {
                        input.send(
                            PlayerUiEvent.Pause,
                        )
                    }

                    else -> MainPlaybackControl.Play {
                        input.send(
                            PlayerUiEvent.Play,
                        )
                    }
                },
                persistentListOf(
                    PlaybackControlButton(
                        R.drawable.ic_control_10_sec_forward,
                        testIdentifier = PlaybackControl.FORWARD_BUTTON,
                    ) {
                        input.send(PlayerUiEvent.Forward)
                    },
                    PlaybackControlButton(
                        R.drawable.ic_control_next,
                        false,
                        PlaybackControl.NEXT_CONTENT_BUTTON,
                    ) {
                        // next content is not offered for remote playback
                    },
                ),
            )
        }
}
