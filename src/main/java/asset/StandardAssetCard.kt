/*
 * Lays out a clickable asset card with a fixed 2:3 width-to-height ratio, filled from composable
 * slots supplied by the caller. Layers stack in declaration order, so later ones draw over earlier
 * ones: the background slot, then a top gradient, then a bottom fade into backgroundColor, then a
 * padded overlay holding the top row and the bottom column. Every slot defaults to empty, so
 * callers pass only the parts they need, but onClick must always be given.
 */
package asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.MobileCard
import app.theme.ColorPalette
import app.theme.MobileSpacings

@Composable
public fun StandardAssetCard(
    modifier: Modifier = Modifier,
    backgroundContent: @Composable BoxScope.() -> Unit = { },
    topLeft: @Composable RowScope.() -> Unit = { },
    topRight: @Composable BoxScope.() -> Unit = { },
    bottomCenter: @Composable ColumnScope.() -> Unit = { },
    content: @Composable BoxScope.() -> Unit = { },
    footer: @Composable ColumnScope.() -> Unit = { },
    backgroundColor: Color = ColorPalette.cardBackground,
    onClick: () -> Unit,
) {
    // aspectRatio comes after the caller's modifier, so a given width sets a height of 1.5 times
    // that width. The test tag lets UI tests find the card root.
    MobileCard(
        modifier = modifier
            .aspectRatio(2f / 3f)
            .testTag(StandardCardRoot.STANDARD_ASSET_CARD_ROOT),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        onClick = onClick,
    ) {
        // This is drawn first so that both gradients and all slots paint over the background
        // content.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            backgroundContent()
        }

        // Degradado superior
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            ColorPalette.topGradient,
                            ColorPalette.cardBackground,
                        ),
                    ),
                ),
        )

        // Degradado inferior hacia el color de fondo
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxSize()
                .drawBehind {
                    // The three colors are spaced evenly from startY to the bottom of the area. On
                    // a 900px-tall card the fade stays transparent above 297px, reaches 0.8 alpha
                    // near 598px and is opaque at 900px.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                backgroundColor.copy(alpha = 0f),
                                backgroundColor.copy(alpha = 0.8f),
                                backgroundColor
                            ),
                            startY = size.height * 0.33f,
                        ),
                    )
                },
        )

        // The 10dp padding insets both the top row and the bottom column from the card edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(MobileSpacings.rowSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    topLeft()
                }
                // The row holds a weighted child and its width is bounded by the parent box, so it
                // stretches to the full padded width. This spacer takes the leftover space, which
                // pushes topRight to the right edge.
                Spacer(Modifier.weight(1f))
                // topRight content is measured within 40 by 12dp and aligned to the end, so it
                // never widens the row.
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(12.dp),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    topRight()
                }
            }

            // Anchored to the bottom of the padded box, its children stack downward with
            // itemSpacing between them, so footer sits lowest.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    bottomCenter()
                }

                // The fixed 67dp height minus 20dp of vertical padding leaves 47dp for the
                // centered content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(67.dp)
                        .padding(10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }

                // Footer
                footer()
            }
        }
    }
}
