package app.playback.ui

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * [BottomSheetDialog] with a fixed width, or the full width when no positive width is given.
 */
class FixedWidthBottomSheetDialog(
    context: Context,
    theme: Int,
    private val desiredWidth: Int = 0,
    private val minWidth: Int = 0
) : BottomSheetDialog(context, theme) {

    /**
     * Must run after super.onCreate so this layout replaces whatever the base dialog set on the
     * window; a zero or negative desiredWidth keeps the sheet at full width.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val width = if (desiredWidth <= 0) MATCH_PARENT else desiredWidth
        window?.setLayout(width, MATCH_PARENT)
    }
}
