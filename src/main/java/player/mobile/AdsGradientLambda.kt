/*
 * Draws the ads gradient as a Box tagged "ads-color-gradient" whose background is one brush; the
 * brush is built once when the object is first used and is then shared by every call to
 * renderAdsGradient.
 */
package player.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.ui.testTag
import graphics.Brush
import graphics.Color

/** Body for `ComposableSingletons.adsGradient`. */
internal object AdsGradientLambda {
    private const val ADS_GRADIENT_DARKEN = 1711276032
    /**
     * Stored in a field rather than built inside the composable, so recomposition reuses this
     * brush instead of making a new one.
     */
    private val ADS_GRADIENT_BRUSH = Brush.l(
        listOf(
            Color(0x00000000),
            Color(ADS_GRADIENT_DARKEN),
        )
    )
    @Composable
    fun renderAdsGradient() {
        Box(
            modifier = Modifier
                .testTag("ads-color-gradient")
                .h()
                .background(ADS_GRADIENT_BRUSH)
        )
    }
}
