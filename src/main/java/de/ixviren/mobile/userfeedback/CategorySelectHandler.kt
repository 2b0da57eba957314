/*
 * Turns a picked category into a ChangeCategory action pushed through state.braroRa. It then
 * passes false to setExpanded on the shared expanded flag.
 */
package de.ixviren.mobile.userfeedback

import androidx.compose.runtime.MutableState
import app.userfeedback.inject.FeedbackCategory
import app.userfeedback.inject.FeedbackUiState

internal class CategorySelectHandler(
    val state: FeedbackUiState,
    val expanded: MutableState<Boolean>,
) : (FeedbackCategory) -> Unit {
    override fun invoke(it: FeedbackCategory) {
        state.braroRa.push(FeedbackAction.ChangeCategory(it))
        // The action is pushed first, and only then is the expanded flag changed.
        expanded.setExpanded(false)
    }
}
