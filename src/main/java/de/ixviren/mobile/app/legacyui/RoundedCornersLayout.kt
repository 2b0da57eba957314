/*
 * Builds a ConstraintLayout whose background is a shape drawable made from a dp corner size in its
 * styled attributes, and clips its content to the view outline. Colour changes go to that
 * drawable, so the shape set in init stays in place.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import de.ixviren.mobile.app.R
import hs.g_2
import hs.k_2

open class RoundedCornersLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val shapeDrawable: g_2

    init {
        // If the attribute is missing, getFloat returns 1, so on a screen with density 2 the
        // corners come to 2 px.
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedCornersLayout
        )

        // Corner size in dp, read from the first attribute of RoundedCornersLayout
        val corners = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            styledAttributes.getFloat(0, 1f),
            context.resources.displayMetrics
        )

        val shapeAppearanceModel = k_2
            .b_2()
            .o(corners)
            .m()


        shapeDrawable = g_2(shapeAppearanceModel)
        background = shapeDrawable
        // Without this, child views could draw past the rounded corners of the background.
        clipToOutline = true

        styledAttributes.recycle()
    }

    /**
     * The platform method would replace the background and lose the rounded shape, so the colour
     * is handed to shapeDrawable as a single-state ColorStateList instead.
     */
    override fun setBackgroundColor(color: Int) {
        shapeDrawable.a0(
            ColorStateList.valueOf(color)
        )
    }
}
