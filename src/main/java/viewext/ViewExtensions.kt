package viewext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A TextWatcher whose callbacks do nothing: the project's SimpleTextWatcher. */
typealias TextWatcherAdapter = app.ui.util.SimpleTextWatcher

/** Shows the view when [visible], else hides it (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
