/*
 * Responds to any paragraph link click by pushing the single OnLegalTermClick action through
 * state.braroRa.
 */
package de.ixviren.mobile.userfeedback

import app.userfeedback.inject.FeedbackUiState
import text.ParagraphLink
import text.ParagraphLinkListener

internal class LegalTermsClickListener(
    val state: FeedbackUiState,
) : ParagraphLinkListener {
    override fun onLinkClick(link: ParagraphLink) {
        state.braroRa.push(FeedbackAction.OnLegalTermClick)
    }
}
