/*
 * Renders the live discovery player box and picks its content from the player UI state: the error
 * model's content, the overlay, or a full-size loading layout. The box height depends on device
 * posture. For an overlay state that is also Playing, the overlay hosts a surface view. When that
 * surface view is created, it pushes a SurfaceAttached event into the state's braroRa.
 */
package app.live.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orientation.DeviceLocalConfiguration
import app.theme.ColorPalette
import de.ixviren.foundation.ui.rootTestTag
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.PlayerSurfaceView
import discoveryui.SurfaceAttached
import live.discovery.ui.PlayerUiState2

@Composable
fun LiveDiscoveryPlayerView(uiState: PlayerUiState2) {
    // This is true only on a tablet in landscape; a phone in landscape still takes the
    // aspect-ratio branch.
    val isLandscape = DeviceLocalConfiguration.isTablet() && DeviceLocalConfiguration.isLandscape()
    // The height is either a fixed 307.dp or derived from the width at 16:9, e.g. 360dp wide gives
    // 202.5dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isLandscape) Modifier.height(307.dp) else Modifier.aspectRatio(16f / 9f))
            .rootTestTag(PlayerTag.PLAYER_ROOT)
            .background(ColorPalette.background),
        contentAlignment = Alignment.Center,
    ) {
        when (uiState) {
            is PlayerUiState2.Error -> uiState.model.Content(
                modifier = Modifier
                    .fillMaxHeight()
                    .testTag(PlayerTag.ERROR_LAYOUT)
                    .aspectRatio(16f / 9f),
            )

            is PlayerUiState2.PlayerOverlayState -> uiState.overlay.renderContent {
                // Overlay states other than Playing render the overlay with nothing inside it, so
                // no surface exists until playback.
                if (uiState is PlayerUiState2.Playing) {
                    PlayerSurfaceView(
                        modifier = Modifier
                            .aspectRatio(uiState.aspectRatio)
                            .align(Alignment.Center)
                            .testTag(PlayerTag.SURFACE_VIEW),
                        onSurfaceViewCreated = {
                            uiState.braroRa.push(SurfaceAttached(it))
                        },
                    )
                }
            }

            is PlayerUiState2.Loading -> LoadingLayout(Modifier.fillMaxSize())
        }
    }
}
