/*
 * Fixed two-column layout values for tablets, plus a width calculation that splits the padded
 * width 60/40 between the first item and every later one.
 */
package hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal data object TabletSpecs {
    val spanCount = 2
    val contentPadding: PaddingValues = PaddingValues(start = 40.dp, top = 30.dp, end = 40.dp)
    val itemSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(16.dp)
    val columnSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(16.dp)

    /**
     * Subtracts the 40 dp start and end padding from screenWidth, then gives index 0 60% and any
     * other index 40% minus the 16 dp gap; a 1000 dp screen yields 552 dp and 352 dp.
     */
    fun calculateItemWidth(screenWidth: Dp, itemIndex: Int): Dp {
        val contentWidth =
            screenWidth - (contentPadding.calculateStartPadding(LayoutDirection.Ltr) + contentPadding.calculateEndPadding(LayoutDirection.Ltr))
        return when (itemIndex) {
            0 -> contentWidth * 0.6f
            else -> (contentWidth * 0.4f) - (columnSpacing.spacing)
        }
    }

    /**
     * 12 / 5f is 2.4 and 16 / 8f is 2.0, both float divisions.
     */
    val aspectRatio = HeroLaneItemsAspectRatio(
        expanded = 12 / 5f,
        collapsed = 16 / 8f
    )
}
