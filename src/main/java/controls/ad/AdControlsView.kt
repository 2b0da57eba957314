package controls.ad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import de.renmezo.oasisplayer.R

/**
 * Controls of the ad mode: a label that marks the playing ad. OasisControlsView sends no
 * show/hide actions for touches while this view is shown.
 */
class AdControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(
            TextView(context).apply {
                setText(R.string.oasis_ad_label)
                setTextColor(android.graphics.Color.WHITE)
                setPadding(padding, padding, padding, padding)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START),
        )
    }
}
