/*
 * Lays out a page header: a background slot sits behind a column of title and description slots
 * anchored bottom-left, all three filled by the caller, so the card holds no state. deviceLocal
 * picks phone or tablet values for the background mask, the column's size and the spacing between
 * title and description.
 */
package editorial.block.teaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.orientation.getForDevice as deviceLocal
import app.theme.ColorPalette
import app.theme.MobileSpacings
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.ui.compose.alphaMask
import de.ixviren.mobile.ui.widget.JoynAppBarDefaults as MainAppBarDefaults

@Composable
fun PageHeaderCard(
    modifier: Modifier = Modifier,
    backgroundImageContent: @Composable BoxScope.() -> Unit,
    titleContent: @Composable ColumnScope.() -> Unit,
    descriptionContent: @Composable ColumnScope.() -> Unit,
) {
    // With no height of its own, this box takes the 432dp of the background box. Offset moves only
    // the drawing, not the measured size, so the text column aligns to the bottom of that area
    // while the image ends expandedHeight above it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag(TeaserTag.ROOT)
    ) {
        // The background is pulled up behind the app bar.
        Box(
            modifier = Modifier
                .height(432.dp)
                .offset(y = -MainAppBarDefaults.expandedHeight)
                .then(
                    deviceLocal(
                        phone = Modifier.bottomGradientMask(),
                        tablet = Modifier.topGradientMask()
                    )
                )
        ) {
            backgroundImageContent()
        }
        // On tablet the column fills the lower half of the card's height. spacedBy also separates
        // each item a slot emits.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .then(
                    deviceLocal(
                        phone = Modifier.fillMaxWidth(),
                        tablet = Modifier.fillMaxHeight(0.5f)
                    )
                )
                .padding(horizontal = MobileSpacings.medium),
            verticalArrangement = Arrangement.spacedBy(
                deviceLocal(phone = MobileSpacings.small, tablet = MobileSpacings.large)
            )
        ) {
            titleContent()
            descriptionContent()
        }
    }
}

/**
 * DstIn keeps the background only as opaque as the gradient is at each point, so the colours'
 * alpha values, top to bottom, set the fade.
 */
private fun Modifier.bottomGradientMask() = alphaMask {
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(
                ColorPalette.surface,
                ColorPalette.primary,
                ColorPalette.onSurface
            )
        ),
        blendMode = BlendMode.DstIn
    )
}

// Combines a horizontal fade over the first 55% of the width with a vertical fade.
private fun Modifier.topGradientMask() = alphaMask {
    // Past endX the gradient holds its last colour, so on a box 1000px wide the fade spans 550px.
    drawRect(
        brush = Brush.horizontalGradient(
            colors = listOf(
                ColorPalette.onSurface,
                ColorPalette.surface
            ),
            endX = 0.55f * size.width
        ),
        blendMode = BlendMode.DstIn
    )
    // A second DstIn pass multiplies the alpha again, so a pixel shows only as far as both
    // gradients allow.
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(
                ColorPalette.surface,
                ColorPalette.secondary,
                ColorPalette.onSurface
            )
        ),
        blendMode = BlendMode.DstIn
    )
}
