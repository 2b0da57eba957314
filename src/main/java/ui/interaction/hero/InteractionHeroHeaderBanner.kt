/*
 * Draws a banner that animates between a collapsed and an expanded look, driven by the banner
 * state passed in. A state change restarts a coroutine that moves a 0-to-1 progress value and
 * flips a flag that fades the headline in or out. That progress widens the banner's box toward the
 * available width, fades in the expanded background color, and switches its paddings to the
 * expanded token. The two private helpers set the minimum width and the inner padding, and both
 * trim paddings by half of the ripple's start-to-end growth.
 */
package ui.interaction.hero

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.rubik.tokens.BannerState
import de.ixviren.interactivity.rubik.tokens.BaseToken
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import kotlinx.coroutines.delay
import spacing.Paddings
import spacing.toPaddings

/**
 * Renders the hero header banner; when expanded it widens, fades in its background and shows the headline.
 */
@Composable
fun InteractionHeroHeaderBanner(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    overrides: ButtonColorOverrides? = null,
    headline: String? = null,
    bannerState: BannerState? = BannerState.Collapsed,
    onClick: () -> Unit = {},
) {
    // A null bannerState is read as Collapsed, so the tokens for the current look always resolve.
    val stateToken: BaseToken =
        tokens.interactionHero.header.banner.base.get(size).get(bannerState ?: BannerState.Collapsed)
    val progressRer = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progressRer.animateTo(1f, animationSpec = tween(durationMillis = 2000))
    }

    // The ripple tokens come only in Sm and Lg, so Md borrows the Lg ripple.
    val rippleBase =
        tokens.interactionHero.header.banner.animationWrapper.ripple.get(
            if (size == ComponentSizeSmMdLg.Sm) ComponentSizeSmLg.Sm else ComponentSizeSmLg.Lg
        )
    // Expanded
    val progressTashf = remember { Animatable(0f) }
    // The Expanded token is read whatever the current state is, because its color and paddings are
    // also needed while collapsing.
    val photographers =
        tokens.interactionHero.header.banner.base.get(size).get(BannerState.Expanded)
    // The token color is converted to Int and passed to Color(Int), which reads it as packed ARGB;
    // with no color, no background is drawn.
    val letterIconSize =
        photographers.color?.let {
            Color(it.toInt())
        }
    var trifles by
        remember { mutableStateOf(false) }

    // Keying on bannerState cancels any running animation when the state changes, and animateTo
    // picks up from the current value. A null state takes the collapse branch.
    LaunchedEffect(bannerState) {
        if (bannerState == BannerState.Expanded) {
            // The headline is shown only after the widening finishes.
            progressTashf.animateTo(1f, animationSpec = tween(durationMillis = 1000))
            trifles = true
        } else {
            // The headline starts fading out at once, and the 500 ms delay lets that fade run
            // before the banner shrinks.
            trifles = false
            delay(500)
            progressTashf.animateTo(0f, animationSpec = tween(durationMillis = 1000))
        }
    }

    // Sm fills the parent's width. Other sizes use the token width, or leave the width
    // unconstrained when the token has none.
    val bannerModifier =
        if (size == ComponentSizeSmMdLg.Sm) {
            Modifier.fillMaxWidth()
        } else {
            stateToken.width?.let { Modifier.width(it.dp) } ?: Modifier
        }

    BoxWithConstraints(modifier = bannerModifier) {
        // Expanded paddings apply whenever progress is above zero, including the whole collapse
        // animation. The current state's paddings return only once progress is back at 0.
        val paddings = (if (progressTashf.value > 0f) photographers else stateToken).padding.toPaddings()
        // For example, with a maxWidth of 300.dp and progress 0.5 this is 150.dp. The coercion
        // below keeps it from dropping under the minimum width, so at progress 0 the banner still
        // has a width.
        val growingWidth = maxWidth * progressTashf.value
        val startWidth = rippleBase.start?.width?.dp
        val endWidth = rippleBase.end?.width?.dp
        val sizedModifier = Modifier
            .align(Alignment.Center)
            .width(growingWidth.coerceAtLeast(minimumBannerWidth(paddings, startWidth, endWidth)))
        // The border and clip follow the current state's token, and missing width or radius fall
        // back to 0.dp.
        val borderedModifier = stateToken.border?.let { border ->
            val shape = RoundedCornerShape(border.radius?.dp ?: 0.dp)
            sizedModifier
                .border(border.width?.dp ?: 0.dp, Color(border.color ?: 0), shape)
                .clip(shape)
        } ?: sizedModifier
        // The color's alpha is scaled by progress, so alpha 1.0 at progress 0.25 draws at 0.25.
        val filledModifier = letterIconSize?.let { color ->
            borderedModifier.background(
                color.copy(alpha = (color.alpha * progressTashf.value).coerceAtMost(1f))
            )
        } ?: borderedModifier

        // Because clickable comes before the padding, the padded area also receives clicks.
        Box(
            modifier = filledModifier
                .clickable { onClick() }
                .bannerPadding(
                    paddings,
                    startWidth,
                    endWidth,
                    rippleBase.start?.height?.dp,
                    rippleBase.end?.height?.dp,
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the headline all space left beside the button, which keeps the
                // button at the end.
                Row(modifier = Modifier.weight(1f)) {
                    AnimatedVisibility(
                        visible = trifles,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        headline(
                            tokens,
                            ComponentSizeSmLg.Sm,
                            headline,
                            maxLines = 2,
                        )
                    }
                }

                bannerButton(
                    tokens,
                    if (size == ComponentSizeSmMdLg.Sm) ComponentSizeSmLg.Sm else ComponentSizeSmLg.Lg,
                    overrides,
                    onClick,
                )
            }
        }
    }
}

/**
 * Smallest banner width: the ripple's end width plus four times the end padding,
 * where the end padding is reduced by half of the ripple's width growth.
 */
private fun minimumBannerWidth(paddings: Paddings, startWidth: Dp?, endWidth: Dp?): Dp {
    // Growth counts only when both widths exist and the end width is larger.
    val widthGrowth =
        if (startWidth != null && endWidth != null && endWidth > startWidth) endWidth - startWidth else 0.dp
    val end = endWidth ?: 0.dp
    val endPadding = paddings.end?.let { (it - widthGrowth / 2).takeIf { reduced -> reduced > 0.dp } ?: 0.dp } ?: 0.dp
    // For example, widths 24.dp to 40.dp give 16.dp of growth. An end padding of 12.dp is cut to
    // 4.dp, so the result is 40 + 16 = 56.dp. An end padding of 6.dp would drop to 0.dp, giving
    // 40.dp.
    return end + endPadding * 4
}

/**
 * Applies the token paddings, reducing top and bottom by half of the ripple's height growth
 * and the end by half of its width growth; reduced values that are not positive become zero.
 */
private fun Modifier.bannerPadding(
    paddings: Paddings,
    startWidth: Dp?,
    endWidth: Dp?,
    startHeight: Dp?,
    endHeight: Dp?,
): Modifier {
    val widthGrowth =
        if (startWidth != null && endWidth != null && endWidth > startWidth) endWidth - startWidth else 0.dp
    val heightGrowth =
        if (startHeight != null && endHeight != null && endHeight > startHeight) endHeight - startHeight else 0.dp
    // The start padding is never reduced by growth.
    val start = paddings.start ?: 0.dp
    // For example, heights 20.dp to 36.dp give 16.dp of growth, so a top padding of 10.dp becomes
    // 2.dp.
    val top = paddings.top?.let { (it - heightGrowth / 2).takeIf { reduced -> reduced > 0.dp } ?: 0.dp } ?: 0.dp
    val end = paddings.end?.let { (it - widthGrowth / 2).takeIf { reduced -> reduced > 0.dp } ?: 0.dp } ?: 0.dp
    val bottom = paddings.bottom?.let { (it - heightGrowth / 2).takeIf { reduced -> reduced > 0.dp } ?: 0.dp } ?: 0.dp
    return padding(start, top, end, bottom)
}
