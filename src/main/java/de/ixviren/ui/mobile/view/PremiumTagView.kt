/*
 * An image view that shows a plus marking, choosing at construction between a corners-cut drawable
 * and a default drawable by the round_corners attribute.
 */
package de.ixviren.ui.mobile.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import de.ixviren.ui.R

class PremiumTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var roundCorners: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PremiumTagView, defStyleAttr, 0)
        roundCorners = typedArray.getInt(R.styleable.PremiumTagView_round_corners, 0)

        typedArray.recycle()

        // Only 1 picks the corners-cut drawable; an absent attribute reads as 0 and gets the
        // default.
        when (roundCorners) {
            1 -> setImageResource(R.drawable.ic_plus_marking_corners_cut)
            else -> setImageResource(R.drawable.ic_plus_marking_default)
        }
    }
}
