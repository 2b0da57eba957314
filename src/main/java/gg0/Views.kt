package gg0

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the view when [visible], else hides it (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides the soft keyboard of this view's window and consumes the key event that asked for it. */
fun View.hideKeyboardAndConsume(): Boolean {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
    return true
}
