/*
 * Shows the playback progress slider and turns drags into seek actions. While nobody seeks, the
 * thumb follows the player's position, clamped to the duration. During a drag, a local flag or the
 * seeking state stops that sync. On release, the code publishes SeekTo and then EndSeeking.
 */
package player.mobile

import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player.ui.PlayerColors
import app.player.ui.localPlayerColor
import app.player.ui.testTag
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.isControlsStateSeeking
import kotlin.math.round

@Composable
fun MobileSeekBar(
    modifier: Modifier = Modifier,
    controlsState: PlayerUiState.PlaybackControls,
    publisher: (PlayerUiAction) -> Unit
) {
    var progress by remember { mutableStateOf(0f) }
    // Covers the gap between the first drag event and controlsState reporting seeking, so the
    // player's position can't snap the thumb back.
    var pauseUpdating by remember { mutableStateOf(false) }
    val data = controlsState.data
    val durationRange = 0f..data.durationInSeconds

    /*
    * The progress needs to be calculated based on the seek interaction progress
    * or
    * based on the player progress (whenever the user hasn't interacted with it)
    */
    if (!controlsState.isControlsStateSeeking && !pauseUpdating) {
        // Keeps the value inside valueRange: with a duration of 120, a position of 125 gives 120
        // and a position of -3 gives 0.
        progress = when {
            data.positionInSeconds > data.durationInSeconds -> data.durationInSeconds
            data.positionInSeconds < 0f -> 0f
            else -> data.positionInSeconds
        }
    }
    // On release, the position is rounded to whole seconds before SeekTo, so 42.6 becomes 43.
    Slider(
        modifier = Modifier
            .height(30.dp)
            .testTag("playback-progress")
            .then(modifier),
        value = progress,
        onValueChange = {
            // indicate that we are seeking
            if (!controlsState.isControlsStateSeeking) {
                // On the first drag event, this asks for seeking mode. Later events clear the
                // flag, since the seeking state then blocks syncing.
                publisher(PlayerUiAction.UserInteraction.StartSeeking)
                pauseUpdating = true
            } else {
                pauseUpdating = false
            }
            progress = it
        },
        valueRange = durationRange,
        onValueChangeFinished = {
            pauseUpdating = false
            publisher(PlayerUiAction.UserInteraction.SeekTo(round(progress)))
            publisher(PlayerUiAction.UserInteraction.EndSeeking)
        },
        colors = SliderDefaults.colors(
            thumbColor = LocalContentColor.current,
            activeTrackColor = localPlayerColor.current,
            inactiveTrackColor = PlayerColors.translucentWhite,
        )
    )
}
