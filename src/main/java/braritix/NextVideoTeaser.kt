/*
 * Shows a full-screen teaser for the next video when the state is visible and holds a content
 * resource, fading it in and out. Outside taps and clicks are reported through onTeaserAction as
 * Dismiss or Click.
 */
package braritix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.controls.LocalColors
import app.surface.SurfaceComponent
import app.teaser.Teaser
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.nextvideoteaser.NextVideoTeaserAction
import de.renmezo.oasisplayer.player_api.ContentResource
import nextvideo.NextVideoTeaserState

@Composable
public fun NextVideoTeaser(
    modifier: Modifier = Modifier,
    state: NextVideoTeaserState,
    onTeaserAction: (NextVideoTeaserAction) -> Unit = {}
) {
    // Supplies the contentPadding that insets the teaser from the bottom-end corner.
    val dimensions = LocalColors.current

    // Both conditions must hold: isVisible true with a null contentResource keeps the teaser
    // hidden and passes false to SurfaceComponent.
    val shouldBeVisible = state.isVisible && state.contentResource != null
    SurfaceComponent(shouldBeVisible) {
        onTeaserAction(NextVideoTeaserAction.Dismiss)
    }
    AnimatedVisibility(
        shouldBeVisible,
        enter = fadeIn(), exit = fadeOut()
    ) {
            // Read again inside the content, which can stay composed while it fades out, so the
            // null-safe calls below cover a resource that has become null.
            val contentResource: ContentResource? = state.contentResource
            Box(
                modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white_05))
            ) {
                // Progress pairs are widened to floats, and the click reads the current resource
                // again, sending Click(resource, false) only when it is non-null.
                TeaserElement(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(dimensions.contentPadding),
                    teaser = contentResource?.let { Teaser.fromContentResource(it) },
                    progress = state.progress.first.toFloat() to state.progress.second.toFloat(),
                    durationMs = 1000,
                    onClick = {
                        state.contentResource?.let { onTeaserAction(NextVideoTeaserAction.Click(it, false)) }
                    }
                )
        }
    }
}
