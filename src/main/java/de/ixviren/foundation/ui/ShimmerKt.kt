/*
 * Draws a placeholder box whose background is either a static faded color or a diagonal gradient
 * sweeping across it. Shimmer does the drawing, while ShimmerRectangle and ShimmerText only fix
 * the shape or size the modifier and forward the remaining arguments. When animated, an infinite
 * transition moves an offset from 0 to durationMillis + width. The gradient's start and end points
 * are recomputed from that offset on every frame.
 */
package de.ixviren.foundation.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.p
import androidx.compose.ui.unit.dp

@Composable
fun Shimmer(
    modifier: Modifier,
    color: Color = Shimmer.Colors.primary,
    width: Int = 400,
    durationMillis: Int = 2500,
    shape: Shape = Shimmer.shape,
    animationSpec: Easing = Shimmer.animationSpec,
    animated: Boolean = true,
) {
    // ShimmerLayer.ROOT is attached to the caller's modifier before the background is chained on.
    val testableModifier = modifier.testIdentifier(ShimmerLayer.ROOT)

    val backgroundModifier =
        if (animated) {
            // The five stops fade symmetrically toward the middle. Keying on color rebuilds the
            // list only when the color changes.
            val colors =
                remember(color) {
                    listOf(0.3F, 0.5F, 0.8F, 0.5F, 0.3F).map { color.fade(it) }
                }

            val transition = rememberInfiniteTransition(label = "Shimmering effect")

            // With the defaults the target is 2500 + 400 = 2900. Over 2500 ms the band moves from
            // x −400..0 to 2500..2900, so it starts fully off the left edge and finishes past
            // 2500.
            val translateAnimation by transition.animateFloat(
                initialValue = 0F,
                targetValue = (durationMillis + width).toFloat(),
                animationSpec =
                    infiniteRepeatable(
                        animation =
                            tween(
                                durationMillis = durationMillis,
                                easing = animationSpec,
                            ),
                    ),
                label = "Shimmering effect",
            )

            // The end y is width / 3 with integer division, for example 133 when the width is 400,
            // which tilts the gradient diagonally.
            val brush =
                Brush.linearGradient(
                    colors = colors,
                    start = Offset(translateAnimation - width, 0F),
                    end = Offset(translateAnimation, (width / 3).toFloat()),
                )
            Modifier.background(brush, shape)
        } else {
            // The static fill uses 0.3, the same level as the gradient's outer stops.
            Modifier.background(color.fade(0.3F), shape)
        }

    Box(testableModifier.then(backgroundModifier))
}

@Composable
fun ShimmerRectangle(
    modifier: Modifier = Modifier,
    color: Color = Shimmer.Colors.primary,
    durationMillis: Int = 2500,
    animationSpec: Easing = Shimmer.animationSpec,
    animated: Boolean = true,
) {
    // No width is passed, so the default of 400 applies.
    Shimmer(
        modifier = modifier,
        color = color,
        durationMillis = durationMillis,
        shape = RectangleShape,
        animationSpec = animationSpec,
        animated = animated,
    )
}

@Composable
fun ShimmerText(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    color: Color = Shimmer.Colors.primary,
    durationMillis: Int = 2500,
    animationSpec: Easing = Shimmer.animationSpec,
    animated: Boolean = true,
) {
    // No shape is passed here, so the rounded Shimmer.shape is used.
    Shimmer(
        modifier =
            w0_2.i(modifier, textStyle.p().value.dp),
        color = color,
        durationMillis = durationMillis,
        animationSpec = animationSpec,
        animated = animated,
    )
}
