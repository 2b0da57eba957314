/*
 * Supplies the card's device-dependent layout choices, and every function checks isTablet(), so
 * each must be called from composition. Tablets get a side-by-side look: a horizontal gradient,
 * content on half the width, centered vertically. Phones get a stacked look: a vertical gradient,
 * full-width content, aligned to the bottom.
 */
package app.editorial.solretra

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.orientation.isTablet
import app.theme.ColorPalette

object SolreTraCardSpecs {

    // Tablets blend the bright color into the palette color; phones ramp up to the full bright color by 0.7.
    @Composable
    fun backgroundGradient(colorBright: Color): Brush =
        if (isTablet()) {
            // Solid bright color over the first 40 percent of the width, then a fade to white.
            Brush.horizontalGradient(
                0F to colorBright,
                0.4f to colorBright,
                1f to ColorPalette.white,
            )
        } else {
            // Transparent at the top, bright color at half alpha by 0.3, and solid from 0.7 down
            // to the bottom.
            Brush.verticalGradient(
                0F to Color.Transparent,
                0.3F to colorBright.copy(alpha = 0.5F),
                0.7F to colorBright,
                1f to colorBright,
            )
        }

    @Composable
    fun getContentHorizontalFraction(): Float = when {
        isTablet() -> 0.5f
        else -> 1F
    }

    @Composable
    fun getContentVerticalAlignment(): Alignment.Vertical {
        return when {
            isTablet() -> Alignment.CenterVertically
            else -> Alignment.Bottom
        }
    }
}
