/*
 * Defines the closed set of inputs the feedback screen can send; the fragment pushes ViewCreated
 * through the state's braroRa, and the data classes carry the new value for each edit.
 */
package de.ixviren.mobile.userfeedback

import app.userfeedback.inject.FeedbackCategory

/**
 * Being sealed, a when over these actions can be checked for exhaustiveness.
 */
sealed interface FeedbackAction {
    data object ViewCreated : FeedbackAction
    data object OnBackClick : FeedbackAction
    data object ToggleSharingAnalytic : FeedbackAction
    data object OnCancelExit : FeedbackAction
    data object OnConfirmExit : FeedbackAction
    data object OnLegalTermClick : FeedbackAction
    data object SendFeedBack : FeedbackAction

    data class ChangeCategory(val category: FeedbackCategory) : FeedbackAction
    data class ChangeEmail(val email: String) : FeedbackAction
    data class ChangeDescription(val description: String) : FeedbackAction
    data class ChangeDescriptionFocus(val isFocused: Boolean) : FeedbackAction
}
