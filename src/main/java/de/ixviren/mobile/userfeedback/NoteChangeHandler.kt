/*
 * Forwards each new text value unchanged as a ChangeDescription action pushed through
 * state.braroRa.
 */
package de.ixviren.mobile.userfeedback

import app.userfeedback.inject.FeedbackUiState

internal class NoteChangeHandler(val state: FeedbackUiState) : (String) -> Unit {
    override fun invoke(it: String) {
        state.braroRa.push(FeedbackAction.ChangeDescription(it))
    }
}
