/*
 * Shows the plus marking in one of two drawables, chosen once at construction from the view's
 * variant attribute.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import de.renmezo.prirodor.R

class PremiumTagView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var variant: Int = 0

    init {
        // Reads index 0 of the styleable with 0 as its default, so an unset attribute gives the
        // default marking.
        val attributes = context.obtainStyledAttributes(attrs, de.ixviren.mobile.app.R.styleable.PremiumTagView, defStyleAttr, 0)
        variant = attributes.getInt(0, 0)
        attributes.recycle()

        setImageResource(
            when (variant) {
                // Variant 1 uses the corners-cut marking, every other value the default one
                1 -> R.drawable.ic_plus_marking_corners_cut
                else -> R.drawable.ic_plus_marking_default
            }
        )
    }
}
