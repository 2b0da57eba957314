/*
 * Shows a video preview: a player surface fills the box, and a volume toggle sits in its top-end
 * corner. It keeps no state of its own. The muted flag and every event come in through the
 * constructor properties. The surface's creation and disposal go to the caller, so the owner can
 * attach a player to the surface and release it again.
 */
package hero2

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.editorial.R
import de.ixviren.mobile.ui.widget.PlayerSurfaceView
import app.theme.ColorPalette
import androidx.compose.foundation.shape.CircleShape
import app.theme.MobileSpacings

data class HeroPreviewPlayerView(
    val isMuted: Boolean,
    val onVolumeButtonClicked: () -> Unit,
    val onSurfaceViewCreated: (SurfaceView) -> Unit,
    val onSurfaceViewDisposed: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The surface fills the Box and is drawn first, so it lies beneath the button.
            PlayerSurfaceView(
                modifier = Modifier.fillMaxSize(),
                onSurfaceViewCreated = onSurfaceViewCreated,
                onDispose = onSurfaceViewDisposed
            )
            // The button only forwards the click. The icon changes only when the caller passes a
            // new isMuted value.
            IconButton(
                onClick = onVolumeButtonClicked,
                modifier = Modifier
                    .align(Alignment.TopEnd),
            ) {
                // The mute drawable shows when isMuted is true, and the unmute drawable otherwise.
                Icon(
                    painter = painterResource(
                        id = if (isMuted) R.drawable.ic_volume_mute_28dp
                        else R.drawable.ic_volume_unmute_28dp
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = ColorPalette.surface,
                            shape = CircleShape,
                        )
                        .padding(MobileSpacings.small)
                        .size(16.dp),
                    tint = ColorPalette.onSurface,
                )
            }
        }
    }
}
