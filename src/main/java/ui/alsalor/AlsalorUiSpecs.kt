/*
 * Supplies shared sizes and two Compose modifiers for card styling. One modifier clips to the
 * large shape and fills it with a horizontal two-color gradient. The other paints a blurred
 * diagonal gradient glow behind the content. The glow comes from a private DrawScope helper called
 * inside drawBehind, so it is drawn under the content and sized to the modified element.
 */
package ui.alsalor

import android.graphics.BlurMaskFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileShapes

internal object AlsalorUiSpecs {
    val shadowRadius = 20.dp
    val glowSize = 120.dp
    val badgeHeight = 24.dp
    val cardHeight = 120.dp

    private fun DrawScope.drawGlowingShadow() {
        // Both the gradient and the rounded rectangle span the whole draw area, from the top-left
        // corner to the bottom-right.
        val strokeWidth = size.width
        val strokeHeight = size.height
        // The same 16dp serves as blur radius and corner radius; at density 2, both become 32px.
        val radiusInPx = 16.dp.toPx()

        val shaderColors = intArrayOf(
            ColorPalette.glowStart.toArgb(),
            ColorPalette.glowMid.toArgb(),
            ColorPalette.glowMidEnd.toArgb(),
            ColorPalette.glowEnd.toArgb()
        )

        // The four colors map to stops 0, 0.33, 0.66 and 1 along the diagonal, so both arrays must
        // stay the same length; CLAMP extends the end colors past the line.
        val shader =
            LinearGradient(
                0f,
                0f,
                strokeWidth,
                strokeHeight,
                shaderColors,
                floatArrayOf(0f, 0.33f, 0.66f, 1f),
                Shader.TileMode.CLAMP
            )
        val paint = Paint().apply {
            isAntiAlias = true
            this.shader = shader
            maskFilter = BlurMaskFilter(
                radiusInPx,
                BlurMaskFilter.Blur.NORMAL
            )
        }
        // Drawing goes through the native canvas so that the Android Paint and its blur mask
        // filter can be used.
        drawContext.canvas.nativeCanvas.drawRoundRect(
            0f,
            0f,
            strokeWidth,
            strokeHeight,
            radiusInPx,
            radiusInPx,
            paint
        )
    }

    @Composable
    fun Modifier.cardBackground(): Modifier =
        clip(MobileShapes.large)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        ColorPalette.cardStart,
                        ColorPalette.cardEnd
                    )
                )
            )

    @Composable
    fun Modifier.glowingShadow(): Modifier =
        drawBehind {
            drawGlowingShadow()
        }
}
