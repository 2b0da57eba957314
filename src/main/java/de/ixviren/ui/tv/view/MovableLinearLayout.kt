/*
 * Keeps a LinearLayout's bottom padding adjustable through bottomPadding while leaving the other
 * sides unchanged. On attach, the padding is reset to the maxVerticalPadding value read from the
 * ResizableCardView attributes.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import de.ixviren.ui.R

class MovableLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val maxVerticalPadding: Int
    var bottomPadding: Int = 0
        set(value) {
            field = value
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                value
            )
        }

    init {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ResizableCardView, defStyleAttr, defStyleRes
        )
        try {
            // Defaults to 0 when the attribute is absent. The TypedArray is recycled in the
            // finally block even if reading fails.
            maxVerticalPadding =
                typedArray.getDimensionPixelOffset(R.styleable.ResizableCardView_maxVerticalPadding, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach overwrites any bottomPadding set earlier.
        bottomPadding = maxVerticalPadding
    }
}
