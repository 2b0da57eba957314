/*
 * Shows text in the view, or sets it GONE for null or empty text, leaving the old text in place.
 */
package app.ui.util

import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(text: CharSequence?) {
    when {
        text.isNullOrEmpty() -> this.visibility = View.GONE
        else -> {
            this.visibility = View.VISIBLE
            this.text = text
        }
    }
}
