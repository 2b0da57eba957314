/*
 * Lays out a playlist teaser as a fixed-height card with a narrower bar showing beneath it. Inside
 * the card, the caller's topContent is drawn first and then covered by two gradient layers. After
 * those, a padded column places middleContent in a row above bottomContent. Width comes from
 * PlaylistCardSpecs.cardWidth, which is composable and depends on the device class, while the card
 * height is fixed at 91dp.
 */
package app.editorial.playlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import de.ixviren.mobile.ui.widget.MobileCard
import app.theme.MobileSpacings
import app.theme.ColorPalette

/**
 * A teaser component which renders the actual playlist item. Consists of slots for
 * arbitrary composable content.
 */
@Composable
fun PlaylistCard(
    modifier: Modifier = Modifier,
    topContent: @Composable (BoxScope.() -> Unit) = {},
    middleContent: @Composable (RowScope.() -> Unit) = {},
    bottomContent: @Composable (ColumnScope.() -> Unit) = {},
    cardColor: Color,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.width(width = PlaylistCardSpecs.cardWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // MobileCard's content runs with a BoxScope receiver, as topContent requires, so its
        // children are stacked and each later one draws over the earlier ones.
        MobileCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = PlaylistCardSpecs.cardHeight),
            onClick = onClick,
        ) {
            topContent()
            // The gradient starts at a quarter of the card height (about 22.75dp of 91dp). Above
            // that point the brush's clamped edge fills with the background color, and below it
            // the fill reaches cardColor at the bottom.
            Box( // Gradient towards the card color
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        drawRect(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    ColorPalette.background,
                                    cardColor,
                                ),
                                startY = size.height * 0.25f,
                            ),
                        )
                    },
            )
            // Covers the top 60dp of the 91dp card, fading from the top gradient color into the
            // background color, and lies above the card-color layer.
            Box( // The top gradient box
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PlaylistCardSpecs.thumbnailSize)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                ColorPalette.gradientTop,
                                ColorPalette.background,
                            ),
                        ),
                    ),
            )
            // Drawn last, so the slot content sits above both gradients; its children are 5dp
            // apart.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(MobileSpacings.contentPadding),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Holds middleContent, spaced by the theme's item spacing and centred vertically.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    middleContent()
                }
                bottomContent()
            }
        }
        // translationY moves the bar up 5dp without changing layout, so the column still reserves
        // its full 10dp and half the bar overlaps the card's bottom edge. zIndex(-1) draws it
        // behind the card. The 9dp horizontal padding makes it narrower than the card, and the
        // clip shape rounds only its bottom corners.
        Box( // The bar below the card
            modifier = Modifier
                .graphicsLayer {
                    // shift up so the bar sits partly behind the card
                    translationY = -5.dp.toPx()
                }
                .zIndex(-1f)
                .fillMaxWidth()
                .padding(horizontal = 9.dp)
                .height(10.dp)
                .clip(PlaylistCardSpecs.cornerShape)
                .background(ColorPalette.stackBackground),
        )
    }
}
