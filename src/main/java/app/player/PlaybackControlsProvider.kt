/*
 * Gives BasePipActionProvider an anonymous PipActionProvider that maps the player UI state to
 * picture-in-picture buttons. Paused states get rewind, play and forward. Playing,
 * seeking-while-playing and no-controls states get rewind, pause and forward. Any other state gets
 * the single NONE action.
 */
package app.player

import android.content.Context
import app.flags.FeatureFlags
import app.pip.BasePipActionProvider
import app.pip.PipAction
import app.pip.PipActionProvider
import de.ixviren.player.core.models.PlayerUiState

class PlaybackControlsProvider(
    context: Context,
    featureFlags: FeatureFlags,
) : BasePipActionProvider(
    context,
    featureFlags,
    object : PipActionProvider {
        override fun getPipActions(playerUiState: PlayerUiState): List<PipAction> {
            // States not listed here, including any added later, fall into the NONE branch.
            return when (playerUiState) {
                is PlayerUiState.PlaybackControls.Paused,
                is PlayerUiState.PlaybackControls.SeekingWhilePaused,
                -> listOf(PipAction.REWIND, PipAction.PLAY, PipAction.FORWARD)

                is PlayerUiState.PlaybackControls.Playing,
                is PlayerUiState.NoPlaybackControls,
                is PlayerUiState.PlaybackControls.SeekingWhilePlaying,
                -> listOf(PipAction.REWIND, PipAction.PAUSE, PipAction.FORWARD)

                else -> listOf(PipAction.NONE)
            }
        }
    },
)
