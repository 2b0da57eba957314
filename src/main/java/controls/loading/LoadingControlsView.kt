/*
 * Shows an indeterminate spinner centred in the frame and keeps no state of its own.
 */
package controls.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Controls of the loading mode: a spinner in the middle.
 */
class LoadingControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Wrap-content with CENTER gravity keeps the spinner at its natural size in the middle,
        // whatever the frame's size.
        addView(
            ProgressBar(context).apply { isIndeterminate = true },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
    }
}
