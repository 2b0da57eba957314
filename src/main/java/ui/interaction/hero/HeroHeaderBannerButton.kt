/*
 * Draws a repeating white ripple circle behind a centred prominent action button whose click calls
 * onHighInteraction. One Animatable, t, drives both the circle's radius and its alpha, and the
 * start and end sizes and opacities come from size-keyed hero banner tokens. Because t is read
 * during composition, each animation frame recomposes and redraws the circle.
 */
package ui.interaction.hero

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.rubik.icon.ButtonIcon
import app.rubik.ui.ButtonAction
import app.rubik.ui.ButtonActionViewModel
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import kotlin.math.min
import theme.ButtonStyle

@Composable
fun bannerButton(
    tokens: Tokens,
    size: ComponentSizeSmLg,
    colors: ButtonColorOverrides? = null,
    onHighInteraction: () -> Unit = {},
): Unit = tokens.interactionHero.header.banner.animationWrapper.ripple[size].let { animationWrapperRipple ->
    val startAlpha = animationWrapperRipple.start?.opacity ?: 0.15f
    val endAlpha = animationWrapperRipple.end?.opacity ?: 0.15f
    val t = remember { Animatable(0f) }
    // LaunchedEffect keyed on Unit starts the loop once on entering composition, and
    // infiniteRepeatable restarts t at 0 after each 2000 ms run to 1.
    LaunchedEffect(Unit) {
        t.animateTo(
            targetValue = 1f, animationSpec = infiniteRepeatable(tween(2_000))
        )
    }
    with(LocalDensity.current) {
        // Each radius is half the smaller token side, converted from dp to pixels; the defaults
        // give 4 dp at the start and 8 dp at the end.
        val startRadius = (
                (min(
                    animationWrapperRipple.start?.width ?: 8f,
                    animationWrapperRipple.start?.height ?: 8f
                ).dp / 2).toPx()
            )
        val endRadius = (
                (min(
                    animationWrapperRipple.end?.width ?: 16f,
                    animationWrapperRipple.end?.height ?: 16f
                ).dp / 2).toPx()
            )
        val r = startRadius + (endRadius - startRadius) * t.value
        // Alpha fades from the start-end opacity difference down to zero; opacities 0.4 and 0.1
        // give 0.3 at t=0 and 0.15 at t=0.5.
        val alpha = (startAlpha - endAlpha) * (1f - t.value)
        Box(
            modifier = Modifier
                .let {
                    // The box takes the end ripple size when it is given, so the largest circle
                    // fits inside it.
                    animationWrapperRipple.end?.width?.let { width -> it.width(width.dp) } ?: it
                }
                .let {
                    animationWrapperRipple.end?.height?.let { height -> it.height(height.dp) } ?: it
                },
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawCircle(color = Color.White, radius = r, center = center, alpha = alpha)
            }
            ButtonAction(
                modifier = Modifier.align(Alignment.Center),
                tokens = tokens,
                variant = ButtonStyle.Prominent,
                size = if (size == ComponentSizeSmLg.Sm) ComponentSizeSmMdLg.Sm else ComponentSizeSmMdLg.Md,
                viewModel = ButtonActionViewModel(ButtonIcon.InteractionHigh, onHighInteraction),
                overrides = colors,
            )
        }
    }
}
