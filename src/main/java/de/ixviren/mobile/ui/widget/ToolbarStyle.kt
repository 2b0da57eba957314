package de.ixviren.mobile.ui.widget

import android.graphics.Color
import androidx.annotation.ColorInt

/** How a [ToolbarView] is drawn: its background colour. */
sealed class ToolbarStyle(@ColorInt val backgroundColor: Int) {
    /** No background of its own, so the content behind the toolbar shows through. */
    class Default : ToolbarStyle(Color.TRANSPARENT)
}
