/*
 * Renders a one-based rank as large digits, each one a filled glyph with a glow and a gradient
 * outline of the same glyph laid over it. TopTenNumber passes its zero-based index to the
 * composable as a ComposableContent.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent

data class TopTenNumber(val index: Int) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) { TopTenNumberComposable(modifier, index) }
}

@Composable
fun TopTenNumberComposable(modifier: Modifier = Modifier, number: Int) {

    // The rank is number + 1 split into digits: number 9 gives "10" and digits [1, 0]. number + 1
    // must not be negative, because each character is parsed as a digit.
    val digits = remember(number) { "${number + 1}".map { it.toString().toInt() } }

    digits.forEachIndexed { index, digit ->
        val shadow = remember(digit) {
            // Only the first digit gets the wide 75 blur glow, and later digits use 15.
            Shadow(
                color = ColorPalette.clearIce,
                offset = Offset.Zero,
                blurRadius = if (index > 0) 15f else 75f,
            )
        }
        val brush = remember(digit) {
            Brush.horizontalGradient(
                0.0f to ColorPalette.rooibos,
                0.5f to ColorPalette.clearIce,
                0.75f to ColorPalette.blueIce,
                1.0f to ColorPalette.paper,
            )
        }
        // Each digit after the first is pushed 42dp right. The caller's modifier is applied to
        // every digit Box.
        val textModifier = if (index > 0) {
            modifier.padding(start = 42.dp)
        } else modifier
        Box(
            modifier = textModifier,
            contentAlignment = Alignment.Center
        ) {
            // Bottom layer: the solid glyph carrying the glow shadow.
            Text(
                text = "$digit",
                color = ColorPalette.tundora,
                fontSize = 170.sp,
                style = MobileTypography.title1.bold
                    .copy(shadow = shadow),
            )
            // Top layer: the same glyph drawn only as an outline with the gradient brush.
            // 8.dp.value passes the raw number 8 as the stroke width in pixels.
            Text(
                text = "$digit",
                color = ColorPalette.tundora,
                fontSize = 170.sp,
                style = MobileTypography.title1.bold
                    .copy(
                        brush = brush,
                        drawStyle = Stroke(width = 8.dp.value),
                    ),
            )
        }
    }
}
