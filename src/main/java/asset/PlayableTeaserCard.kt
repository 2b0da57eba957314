/*
 * Lays out a clickable teaser card as stacked layers inside MobileCard. The image fills the card,
 * and a 16:9 overlay region fades into the card color, with a solid fill below it. A fixed 48dp
 * top gradient sits over both, and a padded layer carries an info row with a badge at the top and
 * a meta column at the bottom, with the footer painted last. Every slot lambda defaults to empty,
 * so only onClick is required.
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
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.ui.widget.MobileCard
import app.theme.ColorPalette
import app.theme.MobileSpacings

/**
 * PlayableTeaserCard:
 * Karte mit Bild, Overlay, Info-Zeile, Badge, Meta-Spalte und Footer.
 * Breite und Höhe richten sich nach dem Stil.
 */
@Composable
fun PlayableTeaserCard(
    modifier: Modifier = Modifier,
    style: PlayableTeaserCardStyle = PlayableTeaserCardStyle.COMPACT,

    image: @Composable BoxScope.() -> Unit = {},
    overlay: @Composable BoxScope.() -> Unit = {},
    info: @Composable RowScope.() -> Unit = {},
    topBadge: @Composable BoxScope.() -> Unit = {},
    metaStart: @Composable ColumnScope.() -> Unit = {},
    metaCenter: @Composable ColumnScope.() -> Unit = {},
    metaEnd: @Composable ColumnScope.() -> Unit = {},
    metaExtra: @Composable ColumnScope.() -> Unit = {},
    color: Color = ColorPalette.cardBackground,
    footer: @Composable BoxScope.() -> Unit = {},
    onClick: () -> Unit,
) {
    // Basis-Modifier: Breite je nach Stil (die Höhe gibt der Inhalt), dazu der Test-Tag
    val TestModifier = modifier
        .width(PlayableTeaserCardSpecs.width(style))
        .withTestTag(PlayableTeaserCardRoot.PLAYABLE_TEASER_CARD_ROOT)

    // The same color drives the container, the overlay fade and the fill below it, so the card
    // surface and those layers stay matched when color changes.
    val colors: CardColors = CardDefaults.cardColors(containerColor = color)

    MobileCard(
        modifier = TestModifier,
        colors = colors,
        onClick = onClick
    ) {
        // Bild
        Box(Modifier.fillMaxSize()) {
            // The image is drawn first, so every later layer paints over it.
            image()
        }

        // The Column stacks the 16:9 region above a fill that covers the image below the overlay
        // with the card color.
        Column(Modifier.fillMaxSize()) {
            // Overlay (16:9) mit Verlauf in die Kartenfarbe
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7777778f)
            ) {
                overlay()
                // This gradient box is declared after overlay(), so it paints on top of the
                // overlay content.
                Box(
                    Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxSize()
                        .drawBehind {
                            // With startY at 0.4 of the height, the upper 40 percent is left
                            // without a fade. If the box is 320dp wide it is 180dp high, so the
                            // fade starts at 72dp and reaches the full card color at the bottom
                            // edge.
                            drawRect(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        ColorPalette.cardBackground,
                                        color.copy(alpha = 0.8f),
                                        color
                                    ),
                                    startY = 0.4f * size.height
                                )
                            )
                        }
                )
            }
            // Inside the Column, fillMaxSize only gets the height left after the 16:9 box, so this
            // fill depends on the height the card content gives.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(color)
            )
        }

        // Verlauf oben
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(ColorPalette.topGradient, ColorPalette.cardBackground)
                    )
                )
        )

        // Text & Badge
        Box(
            Modifier
                .fillMaxSize()
                .padding(10.dp)
        ) {
            // The info slot and the badge share one row at the top of the 10dp padded area.
            Row(
                horizontalArrangement = Arrangement.spacedBy(MobileSpacings.rowSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    info()
                }
                // The weighted spacer takes the leftover row width and pushes the badge box toward
                // the end.
                Spacer(Modifier.weight(1f))
                // A fixed 40 by 16dp box reserves the badge space whether or not topBadge draws
                // anything, and it aligns the badge content to its end.
                Box(
                    Modifier
                        .width(40.dp)
                        .height(16.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    topBadge()
                }
            }

            // Meta
            Column(
                Modifier.align(Alignment.BottomStart),
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing)
            ) {
                // The four meta slots are called in this order, so they appear top to bottom in
                // the column anchored at the bottom-left.
                metaStart()
                metaCenter()
                metaEnd()
                metaExtra()
            }
        }

        // Footer
        Box(
            Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
        ) {
            // The footer is declared last, so it paints over the meta column wherever the two
            // overlap at the bottom.
            footer()
        }
    }
}
