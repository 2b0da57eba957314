/*
 * Holds the promo card's gradient colours and a height worked out from the current screen width,
 * along with a helper that blends colours.
 */
package app.logtags

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.calculateCardWidth as calculateCellWidth
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import app.orientation.isLandscape
import app.orientation.isTablet

object PelvetecPromoCardSpecs {

    val TranslucentBlack = Color(0x33000000)
    val OpaqueBlack = Color(0xFF000000)

    val cardHeight: Dp
        @Composable
        get() {
            // Phones use 3 columns, tablets 6 in portrait and 10 in landscape, and the card height
            // equals the width of one such cell, so cards grow smaller as columns increase.
            val columns = if (isTablet()) if (isLandscape()) 10 else 6 else 3
            val padding = LazyBlockRowSpecs.horizontalPadding

            return calculateCellWidth(
                LocalConfiguration.current.screenWidthDp.dp,
                columns,
                12.dp,
                padding,
                padding,
            )
        }

    /**
     * A factor of 0.7 gives a colour 70% of the way from this one towards the other.
     */
    fun Color.blendColors(other: Color, blendFactor: Float = 0.7f): Color {
        return lerp(this, other, blendFactor)
    }
}
