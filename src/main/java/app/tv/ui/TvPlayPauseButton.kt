/*
 * Shows a play or pause icon in a clipped, padded, non-focusable box only while the state is
 * ShowPlay or ShowPause, and shows nothing for any other state. The icon resource is chosen from
 * the state and also kept in remembered state, which any other state leaves unchanged. The box and
 * the icon carry test tags naming the button and the icon shown.
 */
package app.tv.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.popup.q2_2
import de.renmezo.oasisplayer.R
import playback.OverlayVisibility
import app.controls.LocalColors
import shape.g_2

@SuppressLint("VisibleForTests")
@Composable
internal fun TvPlayPauseButton(playPauseState: OverlayVisibility) {
    val dimensions = LocalColors.current
    // Starts at the pause icon, so a first composition with a state other than ShowPlay or
    // ShowPause stores pause.
    val iconResState: MutableIntState = remember { mutableIntStateOf(R.drawable.ic_pause) }
    // Example: ShowPause gives ic_pause and ShowPlay gives ic_play; any later other state returns
    // whatever the remembered state last held.
    val iconRes: Int = when (playPauseState) {
        OverlayVisibility.ShowPause -> R.drawable.ic_pause
        OverlayVisibility.ShowPlay -> R.drawable.ic_play
        else -> iconResState.intValue
    }
    // Writes only on a change, so an unchanged icon causes no state write during composition.
    if (iconResState.intValue != iconRes) {
        iconResState.intValue = iconRes
    }

    if (playPauseState == OverlayVisibility.ShowPlay || playPauseState == OverlayVisibility.ShowPause) {
        Box(
            modifier =
            Modifier
                .focusable(enabled = false)
                .clip(g_2.f())
                .background(colorResource(R.color.oasisInfoBackgroundColor))
                .padding(dimensions.largeSpacing)
                .testTag("playPauseButton")
        )
        {
            // Only ShowPause and ShowPlay get past the outer check, so the else branch is never
            // taken here.
            val iconTestTag: String = when (playPauseState) {
                OverlayVisibility.ShowPause -> "pause"
                OverlayVisibility.ShowPlay -> "play"
                else -> "play"
            }
            q2_2.f(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = w0_2.o(Modifier, dimensions.touchTargetSize).testTag(iconTestTag),
                tint = Color.White
            )
        }
    }
}
