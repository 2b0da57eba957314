/*
 * Holds the insets of one WindowInsetsCompat type in Compose state. Code that reads getLeft and
 * the other getters observes the values that updateFromCompat writes. The getters ignore density
 * and layout direction and return the stored pixel values unchanged. Equality and hash use only
 * the type, so the name and the current values do not affect them.
 */
package app.layout.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableStateOf
import androidx.core.graphics.Insets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowInsetsCompat

/**
 * The type is used both as the bit matched in updateFromCompat and as the type queried on
 * WindowInsetsCompat.
 */
class InsetsState(private val type: Int, private val name: String) : WindowInsets {
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = insets.left
    override fun getTop(density: Density): Int = insets.top
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = insets.right
    override fun getBottom(density: Density): Int = insets.bottom

    /**
     * A direct assignment here writes the same state that updateFromCompat writes, so both paths
     * are seen by readers.
     */
    var insets: Insets
        get() = insetsState.value
        set(insets) {
            insetsState.value = insets
        }

    private var isVisible: Boolean
        get() = visibleState.value
        set(isVisible) {
            visibleState.value = isVisible
        }

    fun updateFromCompat(windowInsetsCompat: WindowInsetsCompat, typeMask: Int) {
        // we only communicate changes that are for this type of insets
        if (typeMask != 0 && (typeMask and type) == 0) return
        insets = windowInsetsCompat.getInsets(type)
        isVisible = windowInsetsCompat.isVisible(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsState) return false
        // Two instances with the same type but different names or insets are equal.
        return type == other.type
    }

    /**
     * Uses the raw type value, which matches equals.
     */
    override fun hashCode(): Int = type

    override fun toString(): String =
        "$name(${insets.left}, ${insets.top}, ${insets.right}, ${insets.bottom})"

    /**
     * Starts as Insets.NONE and visible until the first updateFromCompat.
     */
    private val insetsState = mutableStateOf(Insets.NONE)
    private val visibleState = mutableStateOf(true)
}
