package app.download.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import download.dialogs.DownloadStateStyles
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import de.ixviren.mobile.ui.widget.MobileCard

/**
 * Card layout for download items.
 * A row with a leading box, a column and trailing row content, plus a full-width box
 * at the bottom of the card.
 * Based on [MobileCard].
 *
 * @param modifier Modifier, optional, to further customize this unit.
 * @param slot1 Slot one, drawn in the leading box.
 * @param slot2 Slot two, drawn in the leading box on top of slot one.
 * @param slot3 Slot three for the column, placed below slot four.
 * @param slot4 Slot four for the column, placed below slot five.
 * @param slot5 Slot five for the column, placed first.
 * @param slot6 Slot six for the column, placed last.
 * @param slot7 Slot seven, full-width box aligned to the bottom start of the card.
 * @param slot8 Slot eight for the row, placed after the column.
 * @param containerColor Card container color
 * @param onClick Function to be called on card click
 */
@Suppress("ModifierParameter", "LongParameterList")
@Composable
fun DownloadCard(
    modifier: Modifier = Modifier,
    slot1: @Composable BoxScope.() -> Unit = {},
    slot2: @Composable BoxScope.() -> Unit = {},
    slot3: @Composable (ColumnScope.() -> Unit) = {},
    slot4: @Composable (ColumnScope.() -> Unit) = {},
    slot5: @Composable (ColumnScope.() -> Unit) = {},
    slot6: @Composable (ColumnScope.() -> Unit) = {},
    slot7: @Composable BoxScope.() -> Unit = {},
    slot8: @Composable RowScope.() -> Unit = {},
    containerColor: Color,
    onClick: () -> Unit,
) {
    // Only the container color is overridden; every other card color keeps the CardDefaults value.
    val colors = CardDefaults.cardColors(
        containerColor = containerColor,
    )

    // The fixed card height also fixes the leading box's height, and through its aspect ratio, its
    // width.
    MobileCard(
        modifier = modifier
            .fillMaxWidth()
            .height(DownloadStateStyles.defaultHeight),
        colors = colors,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(MobileSpacings.contentDefault),
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.single),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Width follows from the full row height minus padding, times 1.325. For example, an
            // inner height of 80dp gives a 106dp wide box.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1.325f),
            ) {
                slot1()
                // Drawn after slot1, so slot2 sits on top of it where they overlap.
                slot2()
            }
            // The weighted column is measured after the leading box and slot8, so it gets only the
            // width those leave.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.single, Alignment.CenterVertically),
            ) {
                // Top-to-bottom order is slot5, slot4, slot3, slot6, not the numeric order.
                // Changing it moves content in every caller.
                slot5()
                slot4()
                slot3()
                slot6()
            }
            slot8()
        }
        // This is a sibling of the Row in the card's box content, not part of the Row. slot7
        // therefore overlays the bottom edge and takes no height from the row.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(),
        ) {
            slot7()
        }
    }
}

@Composable
fun CircularShapedIcon(resource: Int) {
    val shape = MobileShapes.circle
    val colors = listOf(
        ColorPalette.iconGradientStart,
        ColorPalette.iconGradientEnd,
    )
    // Clipping before the background keeps the radial gradient inside the circle. The border uses
    // the same shape so it traces that edge.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(shape)
            .background(Brush.radialGradient(colors))
            .border(1.dp, ColorPalette.iconBorder, shape),
        contentAlignment = Alignment.Center,
    ) {
        // A null description marks the icon as decorative, so accessibility services skip it.
        Icon(
            painter = painterResource(resource),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
        )
    }
}
