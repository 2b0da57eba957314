package de.ixviren.mobile.app.legacyui

import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import availability.AvailabilityInfoUtils
import datetime.AvailabilityDateFormatter
import de.renmezo.pluggable.core.cover.EpisodeCover
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import de.renmezo.prirodor.R

class AvailabilityInfoTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // This runs after the superclass constructor, so it replaces any background set in XML or
        // a style.
        setBackgroundResource(R.drawable.availability_info_tag_bg)
    }

    /**
     * Shows until when [cover] can be watched, on a tag tinted with [tintColor]; a cover without an
     * end date hides the tag (EpisodeCoverViewHolder's availability line).
     */
    fun bind(cover: EpisodeCover, @ColorInt tintColor: Int) {
        val availabilityEndsAt = AvailabilityDateFormatter.format(resources, cover.availabilityEndsAt)
        isVisible = !availabilityEndsAt.isNullOrEmpty()
        text = availabilityEndsAt
        AvailabilityInfoUtils.setTagColor(this, tintColor)
    }
}
