/*
 * Renders artwork for the cast playback screen in two forms, chosen by PlaybackLayout: a channel
 * logo that appears only in the compact layout, and a VOD image whose size follows both the layout
 * and the device. Both pass their MediaSource2 to MobileImage, which fills a sized Box, and each
 * gives a bundled drawable as the fallback.
 */
package app.chromecast.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.compose.alphaMask
import de.ixviren.mobile.ui.widget.MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage
import app.orientation.isLandscape
import app.orientation.isTablet
import app.theme.ColorPalette

sealed interface ChromecastMediaImage : ComposableContent {

    data class ChannelLogo(
        val layoutMode: PlaybackLayout,
        val image: MediaSource2,
    ) : ChromecastMediaImage {

        @Composable
        override fun Content(modifier: Modifier) {
            // The FULL layout draws nothing for the logo, so callers can keep the same item in
            // both layouts; in COMPACT the logo is boxed at 50 by 26 dp.
            when (layoutMode) {
                PlaybackLayout.COMPACT -> Box(modifier = modifier.height(26.dp).width(50.dp)) {
                    MobileImage(
                        image = image,
                        modifier = Modifier.fillMaxSize(),
                        fallback = R.drawable.logo_zdf_neo,
                    )
                }
                PlaybackLayout.FULL -> Unit
            }
        }
    }

    data class VodImage(
        val layoutMode: PlaybackLayout,
        val image: MediaSource2
    ) : ChromecastMediaImage {

        @Composable
        override fun Content(modifier: Modifier) {
            // The caller's modifier goes first, and the size for the current layout is chained
            // after it.
            val resolvedModifier = modifier.then(
                when (layoutMode) {
                    PlaybackLayout.FULL -> when {
                        // The checks run in order: a landscape tablet fills all the space it is
                        // given, a portrait tablet gets a fixed 440 by 330 dp frame, and anything
                        // else spans the full width at 240 dp high.
                        isTablet() && isLandscape() -> {
                            Modifier.fillMaxSize()
                        }
                        isTablet() -> {
                            Modifier.size(width = 440.dp, height = 330.dp)
                        }
                        else -> {
                            Modifier.fillMaxWidth().height(240.dp)
                        }
                    }
                    PlaybackLayout.COMPACT -> Modifier
                        .width(85.dp)
                        .heightIn(max = 64.dp)
                        // Masks the image with a horizontal gradient starting at its center.
                        .alphaMask {
                            // DstIn keeps the image's pixels only as far as the drawn gradient has
                            // alpha. With startX at half the width, for example 42.5 dp of an 85
                            // dp image, the left half takes the start colour's alpha and the blend
                            // between the two colours spans the right half.
                            drawRect(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        ColorPalette.gradientStart(),
                                        ColorPalette.gradientEnd(),
                                    ),
                                    startX = size.width / 2,
                                ),
                                blendMode = BlendMode.DstIn,
                            )
                        }
                },
            )

            // Crop makes the image cover the whole sized box while keeping its aspect ratio,
            // trimming whatever overflows, and the placeholder drawable is passed as the fallback.
            Box(modifier = resolvedModifier) {
                MobileImage(
                    image = image,
                    modifier = Modifier.fillMaxSize(),
                    fallback = R.drawable.bg_placeholder,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
