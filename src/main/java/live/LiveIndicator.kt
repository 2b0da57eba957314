/*
 * Draws a "live" badge: a fixed dot over a ripple circle that grows and fades in a loop. Sizes,
 * colors, opacities and the loop duration come from design tokens, with built-in defaults. One
 * animated progress value from 0 to 1 drives both the ripple's radius and its alpha, and each new
 * value recomposes the Canvas.
 */
package live

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
internal fun LiveIndicator(
    tokens: Tokens,
) {
    val rubikLiveIndicator = tokens.liveIndicator
    val indicatorWidth = rubikLiveIndicator.base.width?.dp ?: 16.dp
    val indicatorHeight = rubikLiveIndicator.base.height?.dp ?: 16.dp

    val density = LocalDensity.current
    // The smaller side is used as the diameter so the circle fits. For example, 10dp by 8dp gives
    // 8dp.
    val dotDpSize = ((rubikLiveIndicator.dot.width?.dp ?: 8.dp) to
            (rubikLiveIndicator.dot.height?.dp ?: 8.dp)).let { (w, h) ->
        if (w > h) h else w
    }
    // Half the diameter in pixels is the radius. For example, 8dp at density 2 gives 16px, so the
    // radius is 8px.
    val dotSize = with(density) { dotDpSize.toPx() / 2f }

    val initialRippleSizeDp = ((rubikLiveIndicator.ripple.start?.width?.dp ?: 8.dp) to
            (rubikLiveIndicator.ripple.start?.height?.dp ?: 8.dp)).let { (w, h) ->
        if (w > h) h else w
    }
    val initialRippleSize = with(density) { initialRippleSizeDp.toPx() / 2f }

    val animatingRippleDp = ((rubikLiveIndicator.ripple.end?.width?.dp ?: 16.dp) to
            (rubikLiveIndicator.ripple.end?.height?.dp ?: 16.dp)).let { (w, h) ->
        if (w > h) h else w
    }
    val animatingRippleSize = with(density) { animatingRippleDp.toPx() / 2f }

    // The token value is read as an ARGB color int.
    val initialRippleColor = rubikLiveIndicator.ripple.start?.background?.let { Color(it.toInt()) } ?: Color.White
    val initialRippleOpacity = rubikLiveIndicator.ripple.start?.opacity ?: 1.0f
    // The default end opacity is 0, so the ripple fades out completely.
    val animatingRippleOpacity = rubikLiveIndicator.ripple.end?.opacity ?: 0f

    val dotColor = rubikLiveIndicator.dot.background?.let { Color(it.toInt()) } ?: Color.White

    // remember keeps the same animation across recompositions, so progress does not reset to 0.
    val progressAnimation = remember { Animatable(0f) }
    // The duration is the second token of the transition, e.g. "... 1000ms".
    val animationDuration = rubikLiveIndicator.base.transition
        ?.split(" ")
        ?.takeIf { it.size > 1 }
        ?.get(1)
        ?.replace("ms", "")
        ?.let {
            // A value that is not a number, such as "fast", gives null and then the 1000 ms
            // default. "opacity 500ms" gives 500.
            try {
                it.toInt()
            } catch (e: Exception) {
                null
            }
        } ?: 1000

    // The effect is keyed on Unit, so it launches once per composition. The animation restarts
    // from 0 after each cycle.
    LaunchedEffect(Unit) {
        progressAnimation.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = animationDuration)
            )
        )
    }

    // The radius is interpolated linearly. For example, a 4px start and 8px end at progress 0.5
    // give 6px.
    val currentRippleSize = initialRippleSize +
            (animatingRippleSize - initialRippleSize) * progressAnimation.value
    // At progress 0 this gives the start opacity and at 1 the end opacity. For example, 1 and 0 at
    // progress 0.25 give 0.75.
    val currentRippleOpacity = animatingRippleOpacity + (initialRippleOpacity - animatingRippleOpacity) *
            (1 - progressAnimation.value)

    // The ripple is drawn first so the dot stays on top. Both circles are centered in the box.
    Canvas(
        modifier = Modifier
            .width(indicatorWidth)
            .height(indicatorHeight),
        onDraw = {
            drawCircle(
                color = initialRippleColor,
                radius = currentRippleSize,
                center = center,
                alpha = currentRippleOpacity
            )
            drawCircle(
                color = dotColor,
                radius = dotSize,
                center = center
            )
        }
    )
}
