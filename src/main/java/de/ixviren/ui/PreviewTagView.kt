/*
 * An image view that sets its own background and icon drawables at construction, so layouts and
 * code need not configure it.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PreviewTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.preview_tag_bg_detail)
        setImageResource(R.drawable.ic_vor_tv_rectangle)
    }
}
