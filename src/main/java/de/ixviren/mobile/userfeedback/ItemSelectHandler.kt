/*
 * Pushes a ChangeDescriptionFocus action that carries only whether the reported focus state is
 * focused.
 */
package de.ixviren.mobile.userfeedback

import androidx.compose.ui.focus.FocusState
import app.userfeedback.inject.FeedbackUiState

internal class ItemSelectHandler(val state: FeedbackUiState) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        state.braroRa.push(FeedbackAction.ChangeDescriptionFocus(it.isFocused))
    }
}
