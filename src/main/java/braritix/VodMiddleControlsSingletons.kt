/*
 * Holds composable lambdas used as preview content for the VOD middle controls. Four lambdas each
 * draw a single icon and are identical apart from the drawable resource. The other two render
 * VodMiddleControls with a ShowPlay state and both sides enabled.
 */
package braritix

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import controlbuttons.ButtonAvailability
import c2.b
import androidx.compose.ui.graphics.Color
import app.popup.q2_2
import de.renmezo.oasisplayer.R
import playback.PlayPauseState
import z2.d_2

object VodMiddleControlsSingletons{

    /**
     * Every icon lambda uses the same painter, modifier and tint settings, and contentDescription
     * is null, so these icons carry no accessibility label.
     */
    val skipPreviousPreview: @Composable () -> Unit = {
        q2_2.f(
            painter = d_2.c(id = R.drawable.ic_skip_previous),
            contentDescription = null,
            modifier = Modifier.f(),
            tint = Color.b.h(),
        )
    }

    val skipNextPreview: @Composable () -> Unit = {
        q2_2.f(
            painter = d_2.c(id = R.drawable.ic_skip_next),
            contentDescription = null,
            modifier = Modifier.f(),
            tint = Color.b.h(),
        )
    }

    val jumpBackPreview: @Composable () -> Unit = {
        q2_2.f(
            painter = d_2.c(id = R.drawable.ic_jump_back),
            contentDescription = null,
            modifier = Modifier.f(),
            tint = Color.b.h(),
        )
    }

    val jumpForPreview: @Composable () -> Unit = {
        q2_2.f(
            painter = d_2.c(id = R.drawable.ic_jump_for),
            contentDescription = null,
            modifier = Modifier.f(),
            tint = Color.b.h(),
        )
    }

    /**
     * Passes sample castInfoText while showControls is false.
     */
    val castInfoPreview: @Composable () -> Unit = {
        VodMiddleControls(
            playPauseState = PlayPauseState.ShowPlay,
            buttonAvailability = ButtonAvailability(
                leftEnabled = true,
                rightEnabled = true,
                showControls = false
            ),
            castInfoText = "Cast info text example"
        )
    }

    /**
     * Same state without time buttons, at position 12.0 of a 60.0 duration, one fifth of the way
     * through.
     */
    val playPreview: @Composable () -> Unit = {
        VodMiddleControls(
            playPauseState = PlayPauseState.ShowPlay,
            buttonAvailability = ButtonAvailability(
                leftEnabled = true,
                rightEnabled = true,
                showControls = false
            ),
            showTimeButtons = false,
            position = 12.0,
            duration = 60.0
        )
    }

}
