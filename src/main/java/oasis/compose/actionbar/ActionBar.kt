package oasis.compose.actionbar

import actionbar.ActionBarUiState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.recommendations.AudioOptions
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState

/**
 * The phone controls' action bar, drawn into the top slot of the controls: a close button, and
 * the replay and back-to-live buttons while [state] offers them. Each button reports its event
 * through [onEvent]. [audioOptions] is handed in by every caller; the bar draws nothing from it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RowScope.ActionBar(
    state: ActionBarUiState,
    audioOptions: AudioOptions,
    onEvent: (ActionBarState) -> Unit = {}
) {
    IconButton(onClick = { onEvent(ActionBarState.Back) }, modifier = Modifier.testTag("actionBarClose")) {
        Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = Color.White)
    }
    if (state.isReplayVisible) {
        IconButton(onClick = { onEvent(ActionBarState.Replay) }, modifier = Modifier.testTag("actionBarReplay")) {
            Icon(painter = painterResource(R.drawable.ic_replay), contentDescription = null, tint = Color.White)
        }
    }
    if (state.isBackToLiveVisible) {
        TextButton(onClick = { onEvent(ActionBarState.BackToLive) }, modifier = Modifier.testTag("actionBarBackToLive")) {
            Text(text = stringResource(R.string.oasis_back_to_live), color = Color.White)
        }
    }
}
