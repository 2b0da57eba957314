/*
 * Shows a poster that fills its container, with an optional loading spinner centered over it.
 * Before Coil loads the URL, withProfile rewrites it with the tablet landscape hero profile. The
 * image is cropped when isPlayer2Tablet is true and fitted otherwise.
 */
package player.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.player.ui.testTag
import app.player.ui.withProfile
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ui.cutout.ImageProfile
import x0.r0_2

@Composable
fun MobilePoster(
    posterUrl: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = true,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription makes accessibility services treat the poster as decorative.
        AsyncImage(
            model =
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(posterUrl.withProfile(ImageProfile.TABLET_HERO_LANDSCAPE_1563x.value))
                    .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().testTag("poster-image"),
            alignment = Alignment.Center,
            contentScale = if (isPlayer2Tablet) ContentScale.Crop else ContentScale.Fit,
        )
        // The spinner is drawn after the image inside the Box, so it sits on top. isLoading
        // defaults to true, so callers must pass false to hide it.
        if (isLoading) {
            // wrapContentSize after fillMaxSize lets the indicator keep its own size, centered in
            // the area, instead of stretching over the whole poster.
            CircularProgressIndicator(
                modifier = modifier.fillMaxSize().wrapContentSize().testTag("progress-indicator"),
                color = r0_2.a().current.x(),
                strokeWidth = strokeWidth,
            )
        }
    }
}
