package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars' insets plus the dimensions [topPaddingRes] (at the top) and
 * [bottomPaddingRes] (at the bottom), each time insets arrive.
 */
fun View.applyInsetPadding(topPaddingRes: Array<Int> = emptyArray(), bottomPaddingRes: Array<Int> = emptyArray()) {
    val extraTop = topPaddingRes.sumOf { resources.getDimensionPixelSize(it) }
    val extraBottom = bottomPaddingRes.sumOf { resources.getDimensionPixelSize(it) }
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(InsetsCompat.Type.blockedInsets())
        view.setPadding(view.paddingLeft, bars.top + extraTop, view.paddingRight, bars.bottom + extraBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
