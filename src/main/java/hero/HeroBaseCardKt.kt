/*
 * Draws a hero card whose background image is overlaid by a gradient that animates between a
 * collapsed and an expanded look, with a top-end overlay slot and a bottom body that places a
 * metadata column beside a call-to-action box. The style object is built from the device type and
 * then asked for container specs for the current card state, and those specs supply the modifiers,
 * margins and arrangements used by every private helper below. On phones the card's aspect ratio
 * follows the state, while on tablets the caller's modifier alone sizes it.
 */
package hero

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.ui.widget.MobileCard
import hero.model.HeroAssetUiModel

/**
 * Every slot defaults to an empty lambda, so a caller may fill only the parts it needs; the
 * children are emitted in the order image, top-end overlay, then body.
 */
@Composable
fun BaseHeroItemCard(
    modifier: Modifier,
    item: HeroAssetUiModel,
    layoutConfig: DeviceType,
    cardState: CardState = CardState.Collapsed,
    title: @Composable RowScope.() -> Unit = {},
    subtitle: @Composable BoxScope.() -> Unit = {},
    imageContent: @Composable BoxScope.() -> Unit = {},
    footer: @Composable BoxScope.() -> Unit = {},
    cta: @Composable BoxScope.() -> Unit = {},
    onCardClick: () -> Unit = {},
    onFooterClick: () -> Unit = {},
) {

    // Keyed on layoutConfig, so the style object is rebuilt only when the device type changes, not
    // when cardState changes or the card recomposes.
    val specs = remember(layoutConfig) {
        HeroItemCardStyle(layoutConfig)
    }

    // Read through a delegate, so each recomposition sees the specs for the current cardState
    // without the caller passing them in.
    val container by specs.rememberSpecs(cardState)

    // The content description is the enum name, for example "Expanded", so it tracks the state on
    // every change.
    MobileCard(
        modifier
            .applyCardStateAspectRatio(cardState, layoutConfig)
            .withTestTag(RootLayout2.ROOT)
            .withContentDescription(cardState.name),
        CardDefaults.cardColors(containerColor = item.darkVibrantColor),
        onClick = onCardClick
    ) {
        // The gradient uses the same colour as the card container, so the faded edge of the image
        // blends into the card behind it.
        HeroCardImageContainer(
            modifier = container.imageContainerModifier,
            cardState = cardState,
            backgroundColor = item.darkVibrantColor,
            imageUrl = item.backgroundImageUrl(cardState)
        )
        Box(
            modifier = Modifier.align(Alignment.TopEnd),
            content = imageContent
        )
        ConstraintLayout(
            modifier = container.bodyContainerModifier.align(Alignment.BottomCenter)
        ) {
            val (
                metadataContainer,
                ctaContainer,
            ) = createRefs()

            // When isContentCentered is true, the column is forced to the full body height so that
            // its vertical arrangement has room to centre the content.
            MetadataContainer(
                modifier = Modifier
                    .then(
                        if (container.cardMetadataContainerSpecs.isContentCentered) Modifier.fillMaxHeight() else Modifier
                    )
                    .constrainAs(metadataContainer) {
                        start.linkTo(parent.start)
                        // Because the width is fillToConstraints, the metadata takes whatever
                        // space lies between the parent start and the CTA start, less endMargin.
                        end.linkTo(ctaContainer.start, margin = container.cardMetadataContainerSpecs.endMargin)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                        height = Dimension.matchParent
                        width = Dimension.fillToConstraints
                    },
                specs = container.cardMetadataContainerSpecs,
                title = title,
                subtitle = subtitle,
                footer = footer
            )

            // The CTA is pinned to the bottom end; linking the top as well in centred mode makes
            // the constraint solver centre it vertically.
            CtaContainer(
                modifier = Modifier.constrainAs(ctaContainer) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    // Vertically centred when the metadata fills the card height
                    if (container.cardMetadataContainerSpecs.isContentCentered) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                },
                specs = container.cardCtaContainerSpecs,
                content = cta
            )
        }
    }
}

/**
 * The when is used as a value, so both enums must be covered in full; on tablets the receiver
 * comes back unchanged.
 */
private fun Modifier.applyCardStateAspectRatio(cardState: CardState, layoutConfig: DeviceType) =
    composed {
        when (layoutConfig) {
            DeviceType.Phone -> {
                when (cardState) {
                    CardState.Expanded -> {
                        this
                            .aspectRatio(ratio = PhoneSpecs.aspectRatio.expanded)
                    }
                    CardState.Collapsed -> {
                        this
                            .aspectRatio(ratio = PhoneSpecs.aspectRatio.collapsed)
                    }
                }
            }
            DeviceType.Tablet -> {
                this
            }
        }
    }

@Composable
private fun CtaContainer(
    modifier: Modifier,
    specs: CardCtaContainerSpecs,
    content: @Composable BoxScope.() -> Unit
) {
    // The row has a fixed 44 dp height, and the Spacer after the box leaves a trailing gap of
    // paddingEnd inside it.
    Row(
        modifier = modifier
            .height(44.dp),
        horizontalArrangement = specs.horizontalArrangement
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .heightIn(min = 44.dp)
                .withTestTag("Hero-Card-Primary-Action-Button"),
            content = content
        )
        Spacer(modifier = Modifier.width(specs.paddingEnd))
    }
}

@Composable
private fun HeroCardImageContainer(
    modifier: Modifier,
    cardState: CardState,
    backgroundColor: Color,
    imageUrl: String,
) {

    // Both colours animate over 300 ms with EaseInOutCubic whenever cardState changes.
    val transition = updateTransition(targetState = cardState, label = "CardTransition")

    // Start colour: fully transparent when expanded, opaque background when collapsed.
    val start = transition.animateColor(
        transitionSpec = { tween(durationMillis = 300, easing = EaseInOutCubic) },
        label = "StartColor"
    ) { state ->
        if (state == CardState.Expanded) backgroundColor.copy(alpha = 0f) else backgroundColor
    }

    // End colour: opaque when expanded, background at 60% alpha when collapsed.
    val end = transition.animateColor(
        transitionSpec = { tween(durationMillis = 300, easing = EaseInOutCubic) },
        label = "EndColor"
    ) { state ->
        if (state == CardState.Expanded) backgroundColor else backgroundColor.copy(alpha = 0.6f)
    }

    // The direction switches at once while the colours animate. Expanded runs vertically from
    // transparent at the top to opaque at the bottom; collapsed runs horizontally from opaque at
    // the start to 60% alpha at the end.
    val brush = when (cardState) {
        CardState.Expanded -> {
            Brush.verticalGradient(colors = listOf(start.value, end.value))
        }
        CardState.Collapsed -> {
            Brush.horizontalGradient(colors = listOf(start.value, end.value))
        }
    }
    AsyncImage(
        model = imageUrl,
        contentDescription = "",
        modifier = modifier
            .drawWithContent {
                // The image is drawn first and the rectangle second, so the gradient covers the
                // image across its full bounds.
                drawContent()
                drawRect(brush = brush)
            }
            .withTestTag("Hero-Card-Background-Image"),
        contentScale = ContentScale.Crop
    )
}

/**
 * Stacks three parts in a column: a title row fixed at 20 dp with 5 dp between items, a subtitle
 * at its natural size, and a footer whose height comes from the specs; the arrangement from the
 * specs spreads them vertically.
 */
@Composable
private fun MetadataContainer(
    modifier: Modifier,
    specs: CardMetadataContainerSpecs,
    title: @Composable RowScope.() -> Unit = {},
    subtitle: @Composable BoxScope.() -> Unit = {},
    footer: @Composable BoxScope.() -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = specs.verticalArrangement
    ) {
        //Card Titles row
        Row(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            content = title
        )
        // Card Description
        Box(content = subtitle)
        // Footer Content
        Box(
            modifier = Modifier
                .height(specs.footerContainerHeight)
                .fillMaxWidth(),
            content = footer
        )
    }
}
