/*
 * Forwards each text change to a lambda, passing an empty string whenever the changed text is
 * null.
 */
package de.ixviren.personalisation.ui

import app.ui.util.SimpleTextWatcher

internal class CallbackTextWatcher(
    private val function: (CharSequence) -> Unit
) : SimpleTextWatcher() {

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        function(charSequence ?: "")
    }
}
