/*
 * Builds a fixed-size, clickable channel card from four caller-supplied slots stacked in one box.
 * Children of a Box draw in order, so the full-size background is at the bottom, the centered
 * image area is above it, and a padded column of text rows overlays both. Width, height and corner
 * shape come from ChannelCardSpecs, so the card's size changes only through that object.
 */
package app.discovery.channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun ChannelCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    backgroundContent: @Composable BoxScope.() -> Unit,
    markingsContent: @Composable RowScope.() -> Unit,
    imageContent: @Composable BoxScope.() -> Unit,
    footerContent: @Composable RowScope.() -> Unit
) {
    // Clip comes before clickable, so the press ripple stays inside the 4 dp rounded corners.
    Box(
        modifier = modifier
            .size(ChannelCardSpecs.cardWidth, ChannelCardSpecs.cardHeight)
            .clip(ChannelCardSpecs.cardShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            backgroundContent()
        }
        // The image slot keeps fixed 72 by 36 dp bounds whatever the card width is, so larger
        // image content is constrained to that area.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(72.dp)
                .height(36.dp)
        ) {
            imageContent()
        }
        // SpaceBetween puts the markings row at the top and the footer row at the bottom, both
        // within the 8 dp inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Markings children spread across the full width, the first at the left edge and the
            // last at the right; a single child sits at the left.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                markingsContent()
            }
            // Footer children are centered horizontally as a group and vertically within the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                footerContent()
            }
        }
    }
}
