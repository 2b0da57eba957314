/*
 * Holds composable lambdas: one draws the back-to-live icon at full width in the secondary content
 * tint. The other two render LiveMiddleControls in the play state, once with cast info text and
 * once with the back-to-live option on.
 */
package app.live.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import de.renmezo.oasisplayer.R
import playback.PlayPauseState
import graphics.Color2

internal object LiveMiddleControlsComposables {
    /**
     * The contentDescription is null, so accessibility services get no label for this icon.
     */
    internal val liveMiddleControlsLambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_to_live),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            tint = Color2.CONTENT_SECONDARY
        )
    }

    internal val liveMiddleControlsLambda2: @Composable () -> Unit = {
        LiveMiddleControls(
            playPauseState = PlayPauseState.ShowPlay,
            castInfo = "Cast info text example"
        )
    }

    /**
     * Passes no castInfo, so that parameter uses its default.
     */
    internal val liveMiddleControlsLambda3: @Composable () -> Unit = {
        LiveMiddleControls(
            playPauseState = PlayPauseState.ShowPlay,
            showBackToLive = true
        )
    }
}
