/*
 * Checks PaddingValuesImpl, whose four values read as start, top, end and bottom: start and end
 * swap only in right-to-left layouts, equality and hash code follow the stored values, and
 * negative or NaN values fail at construction.
 */
package app.layout.insets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PaddingValuesImplTest {

    @Test
    fun startAndEndSwapInRightToLeftOnly() {
        val padding = PaddingValuesImpl(Dp(1f), Dp(2f), Dp(3f), Dp(4f))

        assertEquals(Dp(1f), padding.getStart(LayoutDirection.Ltr))
        assertEquals(Dp(3f), padding.getEnd(LayoutDirection.Ltr))
        // In Rtl the third value resolves as start and the first as end; top and bottom never
        // depend on direction.
        assertEquals(Dp(3f), padding.getStart(LayoutDirection.Rtl))
        assertEquals(Dp(1f), padding.getEnd(LayoutDirection.Rtl))
        assertEquals(Dp(2f), padding.top)
        assertEquals(Dp(4f), padding.bottom)
        // the stored sides are compared, not the resolved ones
        assertNotEquals(PaddingValuesImpl(Dp(3f), Dp(2f), Dp(1f), Dp(4f)), padding)
        // Equal stored values give equal hash codes, which matches the stored-side comparison
        // above.
        assertEquals(PaddingValuesImpl(Dp(1f), Dp(2f), Dp(3f), Dp(4f)).hashCode(), padding.hashCode())
    }

    @Test
    fun negativeOrNaNPaddingIsRefused() {
        val negative = assertThrows(IllegalArgumentException::class.java) {
            PaddingValuesImpl(Dp(0f), Dp(-1f), Dp(0f), Dp(0f))
        }
        // The exact message is part of the contract checked here.
        assertEquals("Padding must be non-negative", negative.message)
        assertThrows(IllegalArgumentException::class.java) {
            // NaN is refused with the same exception type; its message is not checked.
            PaddingValuesImpl(Dp(0f), Dp(0f), Dp(Float.NaN), Dp(0f))
        }
    }
}
