/*
 * Image tag with a fixed background and icon that is shown only for preview covers. For those
 * covers it is tinted with the caller's colour; for all other covers it is hidden.
 */
package de.ixviren.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import de.ixviren.ui.R
import de.renmezo.pluggable.core.cover.Cover
import tint.Tinter

class PreviewTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.preview_tag_bg_detail)
        setImageResource(R.drawable.ic_vor_tv_rectangle)
    }

    fun bindCover(cover: Cover, vibrantColor: Int) {
        if (cover.isPreview) {
            Tinter.applyTint(this, vibrantColor)
            visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden tag takes no layout space.
            visibility = View.GONE
        }
    }
}
