/*
 * Pushes the same ToggleSharingAnalytic action on every call, whatever Boolean value it receives.
 */
package de.ixviren.mobile.userfeedback

import app.userfeedback.inject.FeedbackUiState

internal class ToggleHandler(val state: FeedbackUiState) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        state.braroRa.push(FeedbackAction.ToggleSharingAnalytic)
    }
}
