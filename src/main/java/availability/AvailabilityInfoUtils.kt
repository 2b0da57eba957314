package availability

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorInt

/** Styles a card's availability tag. */
object AvailabilityInfoUtils {

    /** Tints the tag's background with the cover's accent [color], so the tag reads as part of the card. */
    fun setTagColor(tag: TextView, @ColorInt color: Int) {
        tag.backgroundTintList = ColorStateList.valueOf(color)
    }
}
