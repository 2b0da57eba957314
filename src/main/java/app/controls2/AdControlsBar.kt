package app.controls2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.widget.control.ControlEvent
import playback.PlayPauseState

/**
 * The play/pause control in the middle of the controls: nothing when Hidden, a spinner while
 * loading, else a pause, replay or play button that sends [ControlEvent.Toggle] (the Compose
 * counterpart of PlayPauseView).
 */
@Composable
fun AdControlsBar(
    modifier: Modifier = Modifier,
    playPauseState: PlayPauseState,
    onControlEvent: (ControlEvent) -> Unit = {},
) {
    when (playPauseState) {
        PlayPauseState.Hidden -> Unit
        PlayPauseState.ShowLoading ->
            CircularProgressIndicator(modifier = modifier.testTag("loadingSpinner"), color = Color.White)
        else -> {
            val (icon, tag) = when (playPauseState) {
                PlayPauseState.ShowPause -> R.drawable.ic_pause to "pause"
                PlayPauseState.ShowReplay -> R.drawable.ic_replay to "replay"
                else -> R.drawable.ic_play to "play"
            }
            IconButton(
                onClick = { onControlEvent(ControlEvent.Toggle) },
                modifier = modifier.testTag(tag),
            ) {
                Icon(painter = painterResource(icon), contentDescription = null, tint = Color.White)
            }
        }
    }
}
