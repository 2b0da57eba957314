package epgcells

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * The sizes of the programme guide's cells: a row is a channel cell of [channelWidth] beside its programme cells,
 * [spacing] apart.
 */
object EpgPadding {
    val spacing: Dp = 8.dp
    val cellSpacing: Dp = 8.dp
    val channelWidth: Dp = 80.dp
    val iconCellWidth: Dp = 80.dp
    val cellHeight: Dp = 72.dp
    val edgePadding: Dp = 8.dp
    val channelCell: Dp = 0.dp
    val channelLogo: Dp = 8.dp

    fun size(): Dp = 16.dp

    fun shape(): Shape = RoundedCornerShape(8.dp)
}

/**
 * The box every guide cell draws in: a rounded (or square) surface of [EpgPadding.cellHeight] at least, framed in the
 * channel's [vibrantColor] while [selected], clickable when [onClicked] is given.
 */
@Composable
fun EpgCellContainer(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClicked: (() -> Unit)? = null,
    vibrantColor: Color = ColorPalette.accent,
    roundedContainer: Boolean = true,
    edgePadding: Dp = 0.dp,
    shape: Shape = if (roundedContainer) EpgPadding.shape() else RectangleShape,
    content: @Composable BoxScope.() -> Unit,
) {
    val framed = if (selected) modifier.border(2.dp, vibrantColor, shape) else modifier
    Box(
        modifier = framed
            .heightIn(min = EpgPadding.cellHeight)
            .clip(shape)
            .background(ColorPalette.cardBackground)
            .let { if (onClicked != null) it.clickable(onClick = onClicked) else it }
            .padding(edgePadding),
        content = content,
    )
}
