/*
 * Draws a player surface sized by aspect ratio, with an optional subtitle overlay and debug marker
 * laid over it. Content collects the Specs flow in a lifecycle-aware way and recomposes on each
 * emission. The surface view's creation and disposal are forwarded to the two callbacks, so the
 * owner receives the SurfaceView to attach playback to.
 */
package playback4

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withAlpha
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.mobile.ui.widget.PlayerSurfaceView
import app.orientation.isLandscape
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import kotlinx.coroutines.flow.Flow

public data class PlaybackVideoLayout(
    private val specs: Flow<Specs>,
    private val onSurfaceViewCreated: (surfaceView: SurfaceView) -> Unit,
    private val onSurfaceViewDisposed: () -> Unit = {},
) : ComposableContent {

    // aspectRatio is width divided by height and goes straight to Modifier.aspectRatio, which
    // rejects zero or negative values.
    public data class Specs(
        val debugMarker: String?,
        val visible: Boolean,
        val canFillMaxHeight: Boolean,
        val subtitleOverlay: SubtitleOverlay?,
        val aspectRatio: Float,
    )

    @Composable override fun Content(modifier: Modifier) {
        /**
         * The null initial value plus the early return means nothing, not even the surface, is
         * composed before the first Specs arrives.
         */
        val specs = this.specs.collectAsStateWithLifecycle(initialValue = null).value ?: return
        /**
         * Hiding uses alpha 0 instead of leaving the box out, so the surface stays in composition
         * and hiding does not trigger the dispose callback.
         */
        val visibleAlpha = if (specs.visible) 1f else 0f

        val playerModifier = modifier
            .withContentDescription(PlaybackTag.PLAYER_SURFACE_VIEW.name)
            .aspectRatio(specs.aspectRatio)
            .then(
                if (isLandscape() && specs.canFillMaxHeight) {
                    Modifier.fillMaxHeight()
                } else {
                    Modifier.fillMaxWidth()
                }
            )
            .alpha(visibleAlpha)
            .withAlpha(visibleAlpha)

        Box(modifier = playerModifier, contentAlignment = Alignment.Center) {
            PlayerSurfaceView(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                onSurfaceViewCreated = onSurfaceViewCreated,
                onDispose = onSurfaceViewDisposed,
            )

            // Placed after the surface, so it draws on top of it within the Box.
            specs.subtitleOverlay?.Content(Modifier.fillMaxSize())

            // The debug marker is only shown while no subtitle overlay is present
            if (specs.debugMarker != null && specs.subtitleOverlay == null) {
                Text(
                    text = specs.debugMarker,
                    modifier = Modifier
                        .alpha(0.7f)
                        .background(ColorPalette.overlay, MobileShapes.small)
                        .padding(vertical = MobileSpacings.large)
                        .padding(horizontal = MobileSpacings.medium)
                        .align(Alignment.TopCenter)
                        .withContentDescription(PlaybackTag.DEBUG_MARKER.name),
                    style = MobileTypography.body.regular,
                )
            }
        }
    }
}
