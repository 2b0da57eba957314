package controls

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.controls.ControlsState

/**
 * The playback progress of [ControlsView]: the position within the duration, in milliseconds.
 */
class ControlsProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {

    fun bind(state: ControlsState) {
        max = ((state.duration ?: 0.0) * 1000).toInt()
        progress = ((state.position ?: 0.0) * 1000).toInt()
    }
}
