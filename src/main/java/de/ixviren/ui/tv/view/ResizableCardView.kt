/*
 * A RelativeLayout whose size and padding can be changed at runtime. The constructor reads the
 * starting width and height from layout_width and layout_height, and reads three padding values
 * from its own styled attributes. cardWidth and cardHeight write through to layoutParams.
 * horizontalPadding and verticalPadding write through to the view's padding. On attach to a
 * window, any nonzero maximum padding is applied, and the vertical value also gets the extra
 * bottom padding.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import de.ixviren.ui.R

class ResizableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var cardWidthPx = 0
    private var cardHeightPx = 0
    private val maxHorizontalPadding: Int
    private val maxVerticalPadding: Int
    private val additionalPaddingBottom: Int

    var cardWidth: Int
        get() = cardWidthPx
        set(width) {
            // Requires layoutParams to be non-null, that is, the view must already have layout
            // parameters.
            layoutParams.width = width
            // Avoids requesting another layout from inside a running layout pass.
            if (!isInLayout) {
                requestLayout()
            }
            cardWidthPx = layoutParams.width
        }

    var cardHeight: Int
        get() = cardHeightPx
        set(height) {
            layoutParams.height = height
            if (!isInLayout) {
                requestLayout()
            }
            cardHeightPx = layoutParams.height
        }

    var horizontalPadding = 0
        set(value) {
            field = value
            setPadding(value, paddingTop, value, paddingBottom)
        }

    var verticalPadding = 0
        set(value) {
            field = value
            // The bottom gets additionalPaddingBottom on top of the value. For example, 8 with an
            // additional 4 gives a top of 8 and a bottom of 12.
            setPadding(paddingLeft, value, paddingRight, value + additionalPaddingBottom)
        }

    init {
        val themeAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ResizableCardView,
            defStyleAttr,
            defStyleRes
        )
        val attributes = intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height)
        try {
            val ta = context.obtainStyledAttributes(attrs, attributes)
            // Falls back to WRAP_CONTENT when the attribute is absent. MATCH_PARENT and
            // WRAP_CONTENT come through as their negative constants.
            cardWidthPx = ta.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            cardHeightPx = ta.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT)
            ta.recycle()
            maxHorizontalPadding = themeAttributes.getDimensionPixelOffset(
                R.styleable.ResizableCardView_maxHorizontalPadding,
                0
            )
            maxVerticalPadding = themeAttributes.getDimensionPixelOffset(
                R.styleable.ResizableCardView_maxVerticalPadding,
                0
            )
            additionalPaddingBottom = themeAttributes.getDimensionPixelOffset(
                R.styleable.ResizableCardView_additionalPaddingBottom,
                0
            )
        } finally {
            themeAttributes.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A value of zero means the attribute was not set, so the existing padding is kept.
        if (maxVerticalPadding != 0) {
            verticalPadding = maxVerticalPadding
        }
        if (maxHorizontalPadding != 0) {
            horizontalPadding = maxHorizontalPadding
        }
    }
}
