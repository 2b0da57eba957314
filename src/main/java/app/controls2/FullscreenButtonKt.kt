/*
 * Renders a white icon button for the fullscreen state; its drawable and test tag follow
 * isFullscreen, and each click goes to fullscreenButtonListener.
 */
package app.controls2

import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import app.controls.ControlsAction

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

import de.renmezo.oasisplayer.R

import androidx.compose.ui.graphics.Color as Color2

import androidx.compose.ui.res.painterResource

/**
 * Holds no state of its own, so the icon only changes when the caller passes a new isFullscreen.
 */
@Composable
internal fun FullscreenButton(
    modifier: Modifier = Modifier,
    fullscreenButtonListener: (ControlsAction) -> Unit = {},
    buttonSize: Dp,
    isFullscreen: Boolean,
) {
    IconButton(
        onClick = { fullscreenButtonListener(ControlsAction.PlaybackIcon) },
        modifier = w0_2.i(w0_2.t(modifier, buttonSize), buttonSize)
            .testTag(if (isFullscreen) "fullscreen" else "embedded"),
    ) {
        // Uses ic_fullscreen_exit while isFullscreen is true and ic_fullscreen otherwise.
        Icon(
            painter = painterResource(if (isFullscreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen),
            contentDescription = null,
            tint = Color2.White,
        )
    }
}
