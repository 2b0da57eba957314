/*
 * Tints the image with a colour filter taken from a ColorStateList for the view's current drawable
 * state, so the tint follows states such as focus or press. The list is read from the
 * tintColorStateList attribute in init or set through tintList. Every drawable state change
 * applies the matching colour again, with black when no state matches.
 */
package de.ixviren.ui.tv

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import de.ixviren.ui.R
import de.renmezo.pluggable.core.ui.RecycleAwareImageView

class TintableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecycleAwareImageView(context, attrs, defStyleAttr) {
    var tintList: ColorStateList? = null
        set(value) {
            field = value
            // A new list applies at once; setting null leaves the current filter in place.
            value?.apply { setColorFilter(getColorForState(drawableState, ContextCompat.getColor(context, R.color.black))) }
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyleAttr, 0)
        tintList = attributes.getColorStateList(R.styleable.TintableImageView_tintColorStateList)
        attributes.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        tintList?.let {
            setColorFilter(it.getColorForState(drawableState, ContextCompat.getColor(context, R.color.black)))
        }
    }
}
