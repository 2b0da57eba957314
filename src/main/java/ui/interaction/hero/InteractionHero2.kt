/*
 * Draws a clickable hero banner sized by a size-dependent aspect ratio, with an optional bordered
 * and clipped outline taken from the tokens. Background and foreground images are layered under a
 * header row and a message block. Their placement switches between a vertical layout for the small
 * size and a horizontal one for the other sizes. A local expanded flag, driven by the banner state
 * and the view model's live badge, slides the tag in and out. Title, call-to-action text and glow
 * colour flow from the view model into nested slot lambdas.
 */
package ui.interaction.hero

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.BannerState
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import kotlinx.coroutines.delay
import androidx.compose.ui.res.painterResource as drawablePainter
import theme.Orientation as ContentOrientation

@Composable
fun InteractionHeroContent(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    viewModel: InteractionHeroViewModel,
    state: BannerState = BannerState.Collapsed
) {
    // Seeded from liveBadge only on first composition; later changes reach it solely through the
    // effect below, since remember has no key.
    val isExpanded = remember { mutableStateOf(viewModel.liveBadge) }

    // While collapsed, the live badge state is applied after a short delay
    LaunchedEffect(state, viewModel.liveBadge) {
        // Changing state or liveBadge restarts this effect and cancels any pending delay, so only
        // the latest value lands; any non-collapsed state hides the tag immediately instead.
        isExpanded.value = if (state == BannerState.Collapsed) {
            delay(1000)
            viewModel.liveBadge
        } else {
            false
        }
    }
    Box(
        modifier = modifier
            .applySizeModifier(size)
            .clickable {
                // A null action leaves the banner clickable but makes the tap do nothing.
                viewModel.cta.action?.invoke()
            }
            .let { actualModifier ->
                tokens.interactionHero.base.border?.let { border ->
                    val shape = RoundedCornerShape(border.radius?.dp ?: 0.dp)
                    // Border and clip share one shape so the outline matches the clipped corners;
                    // missing radius or width fall back to 0 dp, and a missing color becomes
                    // Color(0), which is fully transparent.
                    actualModifier
                        .border(
                            width = border.width?.dp ?: 0.dp,
                            color = Color(border.color ?: 0),
                            shape = shape
                        )
                        .clip(shape)
                } ?: actualModifier
            },
        contentAlignment = Alignment.Center
    ) {
        // The small size stacks media above the text; other sizes place media at the end beside
        // the text.
        val isSmallSize = size == ComponentSizeSmMdLg.Sm
        val mediaAlignment = if (isSmallSize) Alignment.TopCenter else Alignment.CenterEnd
        val orientation = if (isSmallSize) ContentOrientation.vertical else ContentOrientation.horizontal

        viewModel.imageUrl?.let { backgroundUrl ->
            InteractionHeroImage(
                tokens = tokens,
                orientation = orientation,
                imageUrl = backgroundUrl,
                contentAlignment = mediaAlignment
            )
        }

        // Composed after the background, so it sits above it in the Box; it is cropped to 5:4 and
        // shows the placeholder drawable while loading.
        viewModel.foregroundImageUrl?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(5f / 4f),
                placeholder = drawablePainter(R.drawable.preview_content_image),
                alignment = mediaAlignment,
                contentScale = ContentScale.Crop
            )
        }

        // The message block anchors to the bottom for the small size and to the start otherwise,
        // mirroring the media alignment.
        val headerModifier = if (isSmallSize) {
            Modifier.align(Alignment.BottomCenter)
        } else {
            Modifier.align(Alignment.CenterStart)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The first slot animates the tag; the second renders the top-action banner only when
            // topAction is present.
            header(
                tokens,
                size,
                { _ ->
                    AnimatedVisibility(
                        visible = isExpanded.value,
                        enter = slideInHorizontally { -it * 2 },
                        exit = slideOutHorizontally { -it * 2 }
                    ) {
                        tag(tokens = this@header)
                    }
                },
                { _ ->
                    viewModel.topAction?.let { banner ->
                        InteractionHeroHeaderBanner(
                            this,
                            size,
                            viewModel.buttonColorOverrides,
                            banner.title,
                            state,
                            banner.action
                        )
                    }
                }
            )

            // Title and CTA text and action reach the message through nested lambdas, each
            // receiving tokens and size from its parent.
            InteractionHeroContent(headerModifier, tokens, size) { t, s ->
                InteractionHeroContentMessage(
                    t,
                    s,
                    { t2, s2 -> InteractionHeroContentMessageTitle(t2, s2, viewModel.title) },
                    { t3, s3 ->
                        InteractionHeroContentMessageButton(t3, s3, viewModel.cta.text, viewModel.cta.action)
                    },
                    viewModel.glowColor
                )
            }
        }
    }
}

// Aspect ratio of the hero: 4:5 for the small size, 16:9 otherwise
fun Modifier.applySizeModifier(
    size: ComponentSizeSmMdLg,
    widthAdjustment: Float = 0f
): Modifier = when (size) {
    // widthAdjustment widens only the numerator, e.g. Sm with 1f gives (4+1)/5 = 1.0 instead of
    // 0.8, and other sizes with 0f give 16/9 ≈ 1.78.
    ComponentSizeSmMdLg.Sm -> this.aspectRatio((4f + widthAdjustment) / 5f)
    else -> this.aspectRatio((16f + widthAdjustment) / 9f)
}
