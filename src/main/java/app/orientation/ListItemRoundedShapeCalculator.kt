/*
 * Picks the corner shape for one item in a stacked run of items, so the run reads as one rounded
 * block with only its outer corners rounded.
 */
package app.orientation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ListItemRoundedShapeCalculator {

    @Composable
    fun create(cornerRadius: Dp, index: Int, length: Int): RoundedCornerShape {
        val isFirst = index == 0
        val isLast = index == length - 1
        // The shape is rebuilt only when the radius, index or length changes.
        return remember(cornerRadius, index, length) {
            when {
                // For a single item (index 0, length 1), the item is both first and last, so all
                // four corners are rounded. The middle item of three (index 1, length 3) gets
                // square corners.
                isFirst && isLast ->
                    RoundedCornerShape(cornerRadius)

                isFirst ->
                    RoundedCornerShape(
                        topStart = cornerRadius,
                        topEnd = cornerRadius,
                    )

                isLast ->
                    RoundedCornerShape(
                        bottomStart = cornerRadius,
                        bottomEnd = cornerRadius,
                    )

                else ->
                    RoundedCornerShape(0.dp)
            }
        }
    }
}
