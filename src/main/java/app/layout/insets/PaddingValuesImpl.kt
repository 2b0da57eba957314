/*
 * Stores four Dp paddings and rejects a negative value at construction. Ltr returns start and end
 * as stored, and Rtl swaps them. Equality and hash compare the stored values, not the values
 * resolved for a direction.
 */
package app.layout.insets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import util.Preconditions
import util.throwIllegalArgument

class PaddingValuesImpl(
    private val start: Dp,
    override val top: Dp,
    private val end: Dp,
    override val bottom: Dp
) : PaddingValues {
    init {
        // The check is written as the negation of all values being non-negative, so a NaN Dp fails
        // too, because NaN >= 0f is false.
        if (!(start.value >= 0f && top.value >= 0f && end.value >= 0f && bottom.value >= 0f)) {
            Preconditions.throwIllegalArgument("Padding must be non-negative")
        }
    }

    override fun getStart(layoutDirection: LayoutDirection): Dp {
        return when (layoutDirection) {
            LayoutDirection.Ltr -> start
            // With start at 4 dp and end at 12 dp, getStart in Rtl returns 12 dp.
            LayoutDirection.Rtl -> end
        }
    }

    override fun getEnd(layoutDirection: LayoutDirection): Dp {
        return when (layoutDirection) {
            LayoutDirection.Ltr -> end
            LayoutDirection.Rtl -> start
        }
    }

    override fun equals(other: Any?): Boolean {
        // There is no identity shortcut, and any other PaddingValues implementation is never
        // equal, even when its values match.
        if (other !is PaddingValuesImpl) {
            return false
        }

        // Padding with start 4 and end 12 differs from padding with start 12 and end 4, even
        // though in opposite directions they resolve alike.
        return start == other.start &&
            top == other.top &&
            end == other.end &&
            bottom == other.bottom
    }

    override fun hashCode(): Int {
        // A standard 31-multiplier fold over start, top, end and bottom, in that order.
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingValues(" +
            "start=$start, " +
            "top=$top, " +
            "end=$end, " +
            "bottom=$bottom" +
            ")"
    }
}
