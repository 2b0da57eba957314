/*
 * Shows a promo card with a fixed height taken from the specs, behind which is a vertical gradient
 * that runs from translucent to opaque black in the small shape. Clicks go to onClick. The given
 * background is drawn first, then the title inside a full-width box of the same height and centred
 * over it, so the title is layered on top.
 */
package app.logtags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import de.ixviren.mobile.ui.widget.MobileCard
import app.theme.MobileShapes

@Composable
fun PelvetecPromoCard(
    modifier: Modifier = Modifier,
    backgroundContent: @Composable BoxScope.() -> Unit,
    titleContent: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
) {
    MobileCard(
        modifier = modifier
            .height(PelvetecPromoCardSpecs.cardHeight)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        PelvetecPromoCardSpecs.TranslucentBlack,
                        PelvetecPromoCardSpecs.OpaqueBlack
                    ),
                ),
                shape = MobileShapes.extraSmall,
            ),
        contentAlignment = Alignment.Center,
        onClick = onClick,
    ) {
        backgroundContent()
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(PelvetecPromoCardSpecs.cardHeight)
        ) { titleContent() }
    }
}
