/*
 * Passes only the new text from onTextChanged to a lambda, with null given as empty.
 */
package de.ixviren.ui.common

import app.ui.util.SimpleTextWatcher

class TextChangeWatcher(private val listener: (CharSequence) -> Unit) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener(s ?: "")
    }
}
