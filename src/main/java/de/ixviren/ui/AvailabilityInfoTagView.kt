/*
 * A text view that starts with the availability tag background drawable set in init and otherwise
 * behaves like AppCompatTextView.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AvailabilityInfoTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.availability_info_tag_bg)
    }
}
