/*
 * A ConstraintLayout that adds a custom toggled state to its drawable state, so selector
 * backgrounds and children can style the on state.
 */
package de.ixviren.ui.tv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.ixviren.ui.R

class ToggleableContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var toggled = false
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = if (toggled) {
            // One extra slot is reserved because mergeDrawableStates writes the toggled attribute
            // into spare space in the array.
            val mergeState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(mergeState, TOGGLED_STATE_SET)
            mergeState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
        return drawableState
    }

    fun setToggleState(isToggled: Boolean) {
        // Skips the refresh when the state is unchanged.
        if (toggled == isToggled) return
        toggled = isToggled
        refreshDrawableState()
    }

    companion object {
        const val DEFAULT_MAX_STATES = 8
        private val TOGGLED_STATE_SET = intArrayOf(R.attr.state_toggled)
    }
}
