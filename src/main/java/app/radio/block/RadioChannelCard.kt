/*
 * Draws a square, clickable channel card with a border and a gradient background, with a logo area
 * stacked above a title row. The caller fills both areas through BoxScope and RowScope lambdas, so
 * this frame only sets layout, colours and shape. The width comes from a private spec object that
 * is read during composition. The root carries the RadioChannelCardPart.ROOT test tag.
 */
package app.radio.block

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import app.theme.ColorPalette
import app.theme.MobileShapes

@Composable
fun RadioChannelCard(
    modifier: Modifier = Modifier,
    logoContent: @Composable BoxScope.() -> Unit,
    titleContent: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    // Height follows width through aspectRatio(1f), so the card stays square at whatever width the
    // spec returns.
    Card(
        modifier = modifier
            .width(RadioChannelCardSpecs.cardWidth)
            .aspectRatio(1f)
            .testTag(RadioChannelCardPart.ROOT),
        onClick = onClick,
        shape = MobileShapes.large,
        colors = CardDefaults.cardColors(
            containerColor = ColorPalette.cardBackground,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = ColorPalette.cardBorder,
        ),
    ) {
        // drawBehind comes before padding in the modifier chain, so the gradient fills the whole
        // card while only the content is inset by 10 dp. Above startY the rect is filled with
        // gradientStart. For a card 300 px tall, the blend starts at 99 px and runs to the bottom
        // edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // Gradient starts a third of the way down the card
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                ColorPalette.gradientStart,
                                ColorPalette.gradientEnd.copy(alpha = 0.8f),
                                ColorPalette.gradientEnd,
                            ),
                            startY = size.height * 0.33f,
                        ),
                    )
                }.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo area always has a fixed 60 dp height, whatever the size of the logo. The
            // Column's spacedBy keeps it 10 dp above the title row and centres the pair
            // vertically.
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                logoContent()
            }
            // Everything in the title area is placed 4 dp apart and centred as a group, for
            // example an indicator followed by text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                titleContent()
            }
        }
    }
}

private object RadioChannelCardSpecs {
    val cardWidth: Dp
        @Composable get() = LazyBlockRowSpecs.dynamicCardWidth(3, 6, 9)
}
