/*
 * Shows the three playback buttons: rewind, then a middle control chosen by the playback state,
 * then forward. All three use the same square size. Each tap becomes a PlayerUiAction sent to
 * onUserAction, which does nothing by default, so the caller handles all playback logic. The
 * function adds no layout of its own, so the caller's container decides how the controls are
 * arranged.
 */
package player.mobile

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player.ui.PlaybackState
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.ui.R
import x0.r0_2

@Composable
fun MobilePlaybackControls(
    isLarge: Boolean = true,
    controlsState: PlaybackState,
    onUserAction: (PlayerUiAction) -> Unit = {},
) {
    // The large variant uses 42 dp and the small one 28 dp. The spinner and all buttons share this
    // size, so the controls keep the same footprint while loading.
    val controlSize = if (isLarge) {
        42.dp
    } else {
        28.dp
    }
    APlaybackControlButton(
        onClick = { onUserAction(PlayerUiAction.UserInteraction.Rewind) },
        icon = R.drawable.ic_player_rewind_10_sec,
        testTag = "rewind-button",
        modifier = Modifier.size(controlSize),
    )
    // This branch covers Loading, Playing and Paused. The middle slot offers the opposite action:
    // pause while playing and play while paused. During loading it shows a spinner that cannot be
    // tapped.
    when (controlsState) {
        PlaybackState.Loading -> {
            CircularProgressIndicator(color = r0_2.a().current.x(), modifier = Modifier.size(controlSize))
        }

        PlaybackState.Playing -> {
            APlaybackControlButton(
                onClick = { onUserAction(PlayerUiAction.UserInteraction.PausePlayback) },
                icon = R.drawable.ic_pause_28dp,
                testTag = "pause-button",
                modifier = Modifier.size(controlSize),
            )
        }
        PlaybackState.Paused -> {
            APlaybackControlButton(
                onClick = { onUserAction(PlayerUiAction.UserInteraction.ResumePlayback) },
                icon = R.drawable.ic_play_28dp,
                testTag = "play-button",
                modifier = Modifier.size(controlSize),
            )
        }
    }
    // Forward mirrors the rewind button above and stays shown in every playback state.
    APlaybackControlButton(
        onClick = { onUserAction(PlayerUiAction.UserInteraction.Forward) },
        icon = R.drawable.ic_player_forward_10_sec,
        testTag = "forward-button",
        modifier = Modifier.size(controlSize),
    )
}
