/*
 * Binds a sticky header state by finding the sticky_header_title TextView in this FrameLayout,
 * forcing all-caps display and setting its text to the state's title.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import de.renmezo.playerpluggable.testapp.R

/**
 * Sticky header row that shows the header title in all caps.
 */
class StickyHeaderRowView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Bindable<StickyHeaderState> {

    override fun bind(state: StickyHeaderState) {
        findViewById<TextView>(R.id.sticky_header_title).isAllCaps = true
        findViewById<TextView>(R.id.sticky_header_title).text = state.title
    }

}
