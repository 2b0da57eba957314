/*
 * Adapts PaddingValues to WindowInsets by converting each edge from Dp to pixels with the given
 * density. Left and right resolve start and end through the layout direction, so in Rtl the left
 * edge takes the end padding. Each edge is rounded on its own, so 10 dp at density 2.625 becomes
 * 26.25 and then 26 px. Equality and hash come only from the wrapped padding.
 */
package app.layout.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

private class PaddingInsets(
    private val paddingValues: PaddingValues
) : WindowInsets {
    /**
     * Start maps to left, and this holds only because PaddingValues itself swaps start and end for
     * Rtl.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection) =
        with(density) { paddingValues.getStart(layoutDirection).roundToPx() }

    override fun getTop(density: Density) =
        with(density) { paddingValues.top.roundToPx() }

    override fun getRight(density: Density, layoutDirection: LayoutDirection) =
        with(density) { paddingValues.getEnd(layoutDirection).roundToPx() }

    override fun getBottom(density: Density) =
        with(density) { paddingValues.bottom.roundToPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingInsets) return false

        // This depends on the equality of the wrapped PaddingValues, which in PaddingValuesImpl
        // compares all four stored values.
        return other.paddingValues == paddingValues
    }

    override fun hashCode() = paddingValues.hashCode()

    override fun toString(): String {
        // The text always resolves start and end as Ltr, whatever direction the layout uses.
        val layoutDirection = LayoutDirection.Ltr
        return "PaddingValues(" +
            "${paddingValues.getStart(layoutDirection)}, " +
            "${paddingValues.top}, " +
            "${paddingValues.getEnd(layoutDirection)}, " +
            "${paddingValues.bottom}" +
            ")"
    }
}

/** The padding as insets, each edge rounded to px on its own (see PaddingValuesInsets). */
internal fun paddingInsets(paddingValues: PaddingValues): WindowInsets = PaddingInsets(paddingValues)
