/*
 * Wraps each incoming string in a ChangeEmail action and pushes it through state.braroRa.
 */
package de.ixviren.mobile.userfeedback

import app.userfeedback.inject.FeedbackUiState

internal class SearchQueryHandler(val state: FeedbackUiState) : (String) -> Unit {
    override fun invoke(it: String) {
        state.braroRa.push(FeedbackAction.ChangeEmail(it))
    }
}
