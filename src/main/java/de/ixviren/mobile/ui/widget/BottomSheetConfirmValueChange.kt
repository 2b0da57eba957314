/*
 * Wraps a callback over BottomSheetContent.BottomSheetValue as a function of Material3 SheetValue.
 * It maps each of the three sheet states to the value of the same name before calling the
 * callback.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetConfirmValueChange(
    private val key: Any,
    private val confirmValueChange: (BottomSheetContent.BottomSheetValue) -> Boolean,
) : Function1<SheetValue, Boolean> {
    override fun invoke(sheetValue: SheetValue): Boolean {
        return confirmValueChange(
            when (sheetValue) {
                SheetValue.Hidden -> BottomSheetContent.BottomSheetValue.Hidden
                SheetValue.Expanded -> BottomSheetContent.BottomSheetValue.Expanded
                SheetValue.PartiallyExpanded -> BottomSheetContent.BottomSheetValue.PartiallyExpanded
            }
        )
    }

    /**
     * Equality compares toString output, which holds only key. Two wrappers whose keys print the
     * same are therefore equal even when their callbacks differ, and hashCode follows the same
     * string.
     */
    override fun equals(other: Any?): Boolean {
        return toString() == other.toString()
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }

    override fun toString(): String {
        return "BottomSheetContent.ConfirmValueChange(key=$key)"
    }
}
