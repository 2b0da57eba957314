package app.playback.mapper

import asset.model.PlaybackState
import cast.request.LiveChannelPlaybackContent
import de.ixviren.mobile.ui.playback.R
import kotlinx.collections.immutable.persistentListOf
import player.state.PlaybackType.Live
import player.state.PlaybackType.None
import player.state.PlaybackType.OnDemand
import asset.model.PlayerState
import asset.model.PlayerState.PausedState
import asset.model.PlayerState.PlayingState
import playback2.PlaybackConfiguration
import playback2.PlayerUiEvent
import playback3.PlaybackControllerInput
import playback4.LivePlaybackControl
import playback4.MainPlaybackControl
import playback4.PlaybackControl
import playback4.PlaybackControlButton
import playback4.PlaybackControlsRow
import remote.RemotePlaybackControllerInput

/**
 * Builds one row of controls: buttons before the main control, the main control itself, and
 * buttons after it.
 */
class PlaybackControlsMapper(private val playbackConfiguration: PlaybackConfiguration) {

    /**
     * Returns null when there is no playback, so no controls row is built.
     */
    fun createControls(input: PlaybackControllerInput): PlaybackControlsRow? {
        val state = input.playerState
        val playbackState = state.playbackState.playbackState
        return when (playbackState) {
            None -> null
            is Live -> {
                val content = input.content as? LiveChannelPlaybackContent
                val program = content?.program

                // Instant restart needs a live channel with a current program and a seekable stream
                if (content != null && program != null &&
                    playbackConfiguration.instantRestartEnabled() &&
                    playbackState.isSeekable
                ) {
                    // Playing shows Pause and paused shows Play. Any other lifecycle state leaves
                    // the main slot empty.
                    val main = when (state.lifecycleState) {
                        is PlayingState -> MainPlaybackControl.Pause {
                            input.onAction(PlayerUiEvent.PlayerPause)
                        }

                        is PausedState -> MainPlaybackControl.Play {
                            input.onAction(PlayerUiEvent.PlayerPlay)
                        }

                        else -> MainPlaybackControl.Empty.instance
                    }
                    PlaybackControlsRow(
                        persistentListOf(
                            PlaybackControlButton(
                                R.drawable.ic_control_instant_restart,
                                type = LivePlaybackControl.INSTANT_RESTART_BUTTON,
                            ) {
                                input.onAction(PlayerUiEvent.StartInstantRestart(content))
                            },
                        ),
                        main,
                        persistentListOf(
                            PlaybackControlButton(
                                R.drawable.ic_control_next,
                                input.isInstantRestartModeActive,
                                LivePlaybackControl.LIVE_EDGE_BUTTON,
                            ) {
                                // The live-edge button is enabled only while instant restart mode
                                // is active. Both live buttons send the same content.
                                input.onAction(PlayerUiEvent.GoToLiveEdge(content))
                            },
                        ),
                    )
                } else {
                    // Live without instant restart has no side buttons and only offers Play when
                    // paused. While playing, the main slot is empty, so pausing is not offered.
                    PlaybackControlsRow(
                        persistentListOf(),
                        main = when (state.lifecycleState) {
                            is PausedState -> MainPlaybackControl.Play { input.onAction(PlayerUiEvent.PlayerPlay) }
                            else -> MainPlaybackControl.Empty.instance
                        },
                        next = persistentListOf(),
                    )
                }
            }

            is OnDemand -> {
                // On-demand playback gets restart, 10-second seek and next-content buttons.
                input.buildPlaybackControls(state.lifecycleState, input::onAction)
            }
        }
    }

    private fun PlaybackControllerInput.buildPlaybackControls(
        playerState: PlayerState,
        onAction: (PlayerUiEvent) -> Unit,
    ): PlaybackControlsRow {
        return PlaybackControlsRow(
            persistentListOf(
                PlaybackControlButton(
                    R.drawable.ic_control_instant_restart,
                    type = PlaybackControl.INSTANT_RESTART_BUTTON,
                ) {
                    onAction(PlayerUiEvent.RestartPlayer)
                },
                PlaybackControlButton(
                    R.drawable.ic_control_10_sec_backward,
                    type = PlaybackControl.BACKWARD_BUTTON,
                ) {
                    onAction(PlayerUiEvent.PlayerBackward)
                },
            ),
            main = when (playerState) {
                is PlayingState -> MainPlaybackControl.Pause { onAction(PlayerUiEvent.PlayerPause) }
                is PausedState -> MainPlaybackControl.Play { onAction(PlayerUiEvent.PlayerPlay) }
                else -> MainPlaybackControl.Empty.instance
            },
            persistentListOf(
                PlaybackControlButton(
                    R.drawable.ic_control_10_sec_forward,
                    type = PlaybackControl.FORWARD_BUTTON,
                ) {
                    onAction(PlayerUiEvent.PlayerForward)
                },
                PlaybackControlButton(
                    R.drawable.ic_control_next,
                    nextContent != null,
                    PlaybackControl.NEXT_CONTENT_BUTTON,
                ) {
                    // The button is enabled only if nextContent was non-null when the row was
                    // built. It is read again on click, and nothing is sent if it is null by then.
                    nextContent?.apply {
                        onAction(PlayerUiEvent.NextContent(this))
                    }
                },
            ),
        )
    }

    /**
     * Remote controls exist only in the Ready state. Any other state returns null, so no row is
     * built.
     */
    fun createRemoteControls(input: RemotePlaybackControllerInput): PlaybackControlsRow? =
        (input.playbackState as? PlaybackState.Ready)?.let {
            // This has the same layout as on-demand, but events go through input.send and the next
            // button is always disabled.
            PlaybackControlsRow(
                persistentListOf(
                    PlaybackControlButton(
                        R.drawable.ic_control_instant_restart,
                        type = PlaybackControl.INSTANT_RESTART_BUTTON,
                    ) {
                        input.send(PlayerUiEvent.RestartPlayer)
                    },
                    PlaybackControlButton(
                        R.drawable.ic_control_10_sec_backward,
                        type = PlaybackControl.BACKWARD_BUTTON,
                    ) {
                        input.send(PlayerUiEvent.PlayerBackward)
                    },
                ),
                main = when {
                    // Buffering is checked first, so it hides Play and Pause even when
                    // playWhenReady is set.
                    it.isBuffering -> MainPlaybackControl.Empty.instance
                    it.playWhenReady -> MainPlaybackControl.Pause {
                        input.send(
                            PlayerUiEvent.PlayerPause,
                        )
                    }

                    else -> MainPlaybackControl.Play {
                        input.send(
                            PlayerUiEvent.PlayerPlay,
                        )
                    }
                },
                persistentListOf(
                    PlaybackControlButton(
                        R.drawable.ic_control_10_sec_forward,
                        type = PlaybackControl.FORWARD_BUTTON,
                    ) {
                        input.send(PlayerUiEvent.PlayerForward)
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
