package app.ui.util

import android.view.View
import androidx.core.view.isVisible

/**
 * Shows this view and its label and renders the item into the view, or, when there is no item,
 * hides both (the detail screens' info rows: a row without a value shows neither value nor label).
 */
fun <V : View, T : Any> V.renderOrHide(label: View? = null, item: T?, renderer: V.(T) -> Unit = {}) {
    isVisible = item != null
    label?.isVisible = item != null
    if (item != null) renderer(item)
}
