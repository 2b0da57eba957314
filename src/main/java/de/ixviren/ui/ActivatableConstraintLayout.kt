/*
 * A ConstraintLayout that implements Activatable by changing only its own alpha: fully opaque when
 * activated, and the caller's given alpha when deactivated.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import activation.Activatable

class ActivatableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Activatable {

    override fun activate() {
        alpha = 1f
    }

    override fun deactivate(unfocusedAlpha: Float) {
        alpha = unfocusedAlpha
    }
}
