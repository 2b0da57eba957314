/*
 * After layout, via post, sets max lines to the number of whole lines that fit the view's height.
 */
package uihelpers

import android.widget.TextView

fun TextView.fitMaxLines() {
    post { applyMaxLines(this) }
}

private fun applyMaxLines(view: TextView) {
    view.maxLines = view.height / view.lineHeight
}
