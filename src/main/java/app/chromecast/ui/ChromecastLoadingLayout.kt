/*
 * Shows a loading placeholder for the Chromecast area: a full-width, 64 dp tall box filled edge to
 * edge by a shimmering rectangle.
 */
package app.chromecast.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.ShimmerRectangle

object ChromecastLoadingLayout : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // Width and height are added after the caller's modifier, so the strip spans the available
        // width at a fixed 64 dp height.
        Box(modifier = modifier
            .fillMaxWidth()
            .height(64.dp), contentAlignment = Alignment.Center
        ) {
            ShimmerRectangle(modifier = Modifier.fillMaxSize())
        }
    }

}
