/*
 * Draws a fixed-size genre card: a clickable card stacking a background image, a gradient and a
 * title, with a narrow grey strip underneath. Callers supply the three layers as composable slots
 * plus the click handler. The size comes from GenreItemCardSpecs, and the root and strip are
 * tagged with GenreItemCardLayer values for tests.
 */
package editorial.block.genre

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.ColorPalette
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.MobileCard

@Composable
fun GenreItemCard(
    modifier: Modifier = Modifier,
    backgroundImageContent: @Composable BoxScope.() -> Unit,
    backgroundGradientContent: @Composable BoxScope.() -> Unit,
    titleContent: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
) {
    // The column gets the exact card size, so the strip's 10dp comes out of the card's own height.
    // Lifting the strip by 5dp behind the card (zIndex −1) leaves a 5dp rounded edge showing,
    // inset 9dp on each side.
    Column(
        modifier = modifier
            .size(GenreItemCardSpecs.cardWidth, GenreItemCardSpecs.cardHeight)
            .testTag(GenreItemCardLayer.ROOT),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the card all column height left after the strip. The slots are drawn in
        // order, so the gradient covers the image and the title sits on top, aligned to the bottom
        // centre.
        MobileCard(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter,
            onClick = onClick,
            content = {
                Box(modifier = Modifier.fillMaxSize()) { backgroundImageContent() }
                backgroundGradientContent()
                Box(modifier = Modifier.fillMaxWidth()) { titleContent() }
            },
        )
        // Grey strip drawn behind the card, shifted up so only its rounded bottom shows
        Box(
            modifier = Modifier
                .graphicsLayer { translationY = -5.dp.toPx() }
                .zIndex(-1f)
                .fillMaxWidth()
                .padding(horizontal = 9.dp)
                .height(10.dp)
                .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                .background(ColorPalette.thumbnailBackground)
                .testTag(GenreItemCardLayer.GREY_LAYER),
        )
    }
}
