/*
 * Draws a stage teaser card in Compose, sizing the outer Box by a size-dependent aspect ratio and
 * optionally bordering and clipping it from a token. Inside the Box, children paint in order: the
 * background image, the square foreground image, a dark diagonal gradient, a bottom glow gradient,
 * then the header and content column on top. Tokens supply the border and a fallback glow color,
 * while the view model supplies image URLs, badges, title, banner, buttons and overrides. Size Sm
 * switches the image to vertical orientation and leaves out the trailing spacers.
 */
package app.ui.stageteaser

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.BannerState
import de.ixviren.interactivity.rubik.tokens.BaseToken
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.Orientation
import ui.interaction.hero.InteractionHeroHeaderBanner

/**
 * Sets width divided by height to (17 + widthAdjustment) / 24 for Sm and (77 + widthAdjustment) /
 * 48 otherwise. With no adjustment, Sm gives 17/24 ≈ 0.708 (taller than wide) and Md or Lg give
 * 77/48 ≈ 1.604; an adjustment of 7 on Sm gives 24/24 = 1.
 */
fun Modifier.applySizeWidth(size: ComponentSizeSmMdLg, widthAdjustment: Float = 0f): Modifier {
    val (weight, totalFractions) =
        if (size == ComponentSizeSmMdLg.Sm) {
            (widthAdjustment + 17f) to 24
        } else {
            (widthAdjustment + 77f) to 48
        }

    // The Float numerator divided by the Int denominator yields a Float, and aspectRatio requires
    // it to be above zero, so widthAdjustment must stay above -17 for Sm and above -77 otherwise.
    return this.aspectRatio(weight / totalFractions)
}

@Composable
fun StageTeaser(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    viewModel: StageTeaserViewModel
) {
    // The cast requires the base entry for this size to be a BaseToken; a null border there means
    // neither border nor clip is applied.
    val border = (tokens.stageTeaser.base[size] as BaseToken).border
    val shape =
        if (border != null) {
            // Only the top corners are rounded, with each missing radius taken as 0.dp, so the
            // bottom corners stay square.
            RoundedCornerShape(
                topStart = border.radiusTopLeft?.dp ?: 0.dp,
                topEnd = border.radiusTopRight?.dp ?: 0.dp,
            )
        } else {
            null
        }
    val t2 =
        modifier.applySizeWidth(size)
            .let {
                // A missing width falls back to 0.dp and a missing color to Color(0).
                if (shape != null && border != null) {
                    it.border(
                        width = border.width?.dp ?: 0.dp,
                        color = Color(border.color ?: 0),
                        shape = shape
                    )
                } else {
                    it
                }
            }
            .let {
                // Clipping comes after the border and before the Box content, so the images and
                // gradients are cut to the rounded top corners.
                if (shape != null) it.clip(shape) else it
            }

    Box(
        modifier = t2
    ) {
        val orientation =
            if (size == ComponentSizeSmMdLg.Sm) Orientation.vertical else Orientation.horizontal
        // The background image is drawn only when a URL exists; the foreground image below is
        // independent of it.
        viewModel.imageUrl?.let { url ->
            StageTeaserImage(
                tokens = tokens,
                orientation = orientation,
                imageUrl = url
            )
        }
        // Held square by aspectRatio(1.0f) and cropped to fill it, with the placeholder drawable
        // shown in previews and while loading.
        viewModel.foregroundImageUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.aspectRatio(1.0f),
                placeholder = painterResource(R.drawable.preview_content_image),
                contentScale = ContentScale.Crop
            )
        }

        // The infinite offsets resolve to the Box bounds, so the gradient runs from the top-right
        // corner (alpha 0.2) toward the bottom-left and is fully transparent from halfway on.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = 0f),
                            Color.Black.copy(alpha = 0f)
                        ),
                        start = Offset(Float.POSITIVE_INFINITY, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )

        // The view model color wins over the token primary color; when both are null no glow box
        // is drawn. The eight stops below are evenly spaced, so the glow stays transparent through
        // about 4/7 of the height, is at alpha 0.5 near 57% and is opaque from about 71% down.
        val glowColor = viewModel.glowColor
            ?: tokens.color.primary.ui.initial?.let { Color(it.toInt()) }

        // fades the glow color in toward the bottom
        glowColor?.let { glow ->
            Box(
                Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                glow.copy(alpha = 0f),
                                glow.copy(alpha = 0f),
                                glow.copy(alpha = 0f),
                                glow.copy(alpha = 0f),
                                glow.copy(alpha = 0.5f),
                                glow.copy(alpha = 1.0f),
                                glow.copy(alpha = 1.0f),
                                glow.copy(alpha = 1.0f)
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY)
                        )
                    )
            )
        }

        // SpaceBetween pins the header to the top; with the extra non-Sm spacer as a third child,
        // the content row sits between header and bottom instead of at the bottom.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Either badge, both or neither can appear, and Live always comes before Interactive.
            StageTeaserHeader(tokens = tokens, size = size) { t, s ->
                if (viewModel.liveBadge) {
                    StageTeaserHeaderTag.Content(
                        tokens = t,
                        type = StageTeaserHeaderTag.TagType.Live
                    )
                }
                if (viewModel.interactiveBadge) {
                    StageTeaserHeaderTag.Content(
                        tokens = t,
                        type = StageTeaserHeaderTag.TagType.Interactive
                    )
                }
            }

            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                // The logo URL is dropped only for size Sm when a banner exists, so the banner
                // takes its place on small cards.
                renderContent(tokens = tokens, size = size) { t, s ->
                    val logoImageUrl = viewModel.logoImageUrl
                        .takeIf { size != ComponentSizeSmMdLg.Sm || viewModel.banner == null }
                    val bannerViewModel = viewModel.banner

                    renderContentInformation(
                        tokens = t,
                        size = s,
                        renderedLogo = logoImageUrl,
                        renderTop = { t2: Tokens, s2: ComponentSizeSmMdLg ->
                            renderTitle(
                                tokens = t2,
                                size = s2,
                                viewModel = viewModel.title
                            )
                        },
                        renderBottom = { t2: Tokens, s2: ComponentSizeSmMdLg ->
                            viewModel.buttonsViewModel
                        },
                        renderMiddle = if (bannerViewModel != null) {
                            { t2: Tokens, s2: ComponentSizeSmMdLg ->
                                InteractionHeroHeaderBanner(
                                    tokens = t2,
                                    size = s2,
                                    overrides = viewModel.buttonColorOverrides,
                                    headline = bannerViewModel.title,
                                    bannerState = BannerState.Expanded,
                                    onClick = bannerViewModel.action
                                )
                            }
                        } else {
                            // Without a banner view model the middle slot is passed as null rather
                            // than as an empty lambda.
                            null
                        }
                    )
                }

                // With SpaceBetween, this trailing spacer pushes the content to the start of the
                // row on non-Sm sizes.
                if (size != ComponentSizeSmMdLg.Sm) {
                    Spacer(Modifier)
                }
            }

            // This empty spacer, present only for non-Sm sizes, is the third child that lifts the
            // content row off the bottom edge.
            if (size != ComponentSizeSmMdLg.Sm) {
                Spacer(Modifier)
            }
        }
    }
}
