package de.ixviren.mobile.app.legacyui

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
}
