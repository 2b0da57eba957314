/*
 * Adds two WindowInsets edge by edge, so a left of 8 px plus a left of 16 px gives 24 px. Each
 * getter asks both operands again on every call, so nothing is cached. Equality depends on operand
 * order.
 */
package app.layout.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

private class CombinedWindowInsets(
    private val first: WindowInsets,
    private val second: WindowInsets
) : WindowInsets {
    /**
     * The same density and layout direction go to both operands, and each side is resolved before
     * the sum is taken.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection)

    override fun getTop(density: Density) =
        first.getTop(density) + second.getTop(density)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection)

    override fun getBottom(density: Density) =
        first.getBottom(density) + second.getBottom(density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Order matters: combining A with B is not equal to combining B with A, even though their
        // sums match.
        if (other !is CombinedWindowInsets) return false

        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Only the second hash is weighted, so the order changes the result: hashes 3 and 5 give 3
        // + 155 = 158, but swapped they give 5 + 93 = 98.
        return first.hashCode() + second.hashCode() * 31
    }

    override fun toString() = "($first + $second)"
}

/** The two insets added edge by edge, [first] as the first operand. */
internal fun combinedInsets(first: WindowInsets, second: WindowInsets): WindowInsets = CombinedWindowInsets(first, second)
