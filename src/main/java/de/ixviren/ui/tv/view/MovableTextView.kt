/*
 * Gives a text view a bottom padding that can be changed through bottomPadding while the other
 * sides stay as they are. On attach, the padding is reset to minBottomPadding from the
 * MovableTextView attributes. The typeface comes from the textFont attribute, falling back to
 * campton_book.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import de.ixviren.ui.R

class MovableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val minBottomPadding: Int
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
            attrs, R.styleable.MovableTextView, defStyleAttr, defStyleRes
        )
        try {
            minBottomPadding =
                typedArray.getDimensionPixelOffset(R.styleable.MovableTextView_minBottomPadding, 0)

            // getResourceId returns campton_book when textFont is unset.
            typeface = ResourcesCompat.getFont(
                context,
                typedArray.getResourceId(R.styleable.MovableTextView_textFont, R.font.campton_book)
            )
        } finally {
            // Recycled even if reading an attribute or loading the font throws.
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach overwrites any bottomPadding set earlier.
        bottomPadding = minBottomPadding
    }
}
