package de.ixviren.mobile.userfeedback

/**
 * One-off results of the feedback screen that UserFeedbackFragment acts on.
 */
sealed interface FeedbackEvent {
    data class ShowSuccess(val message: String) : FeedbackEvent
    data class ShowError(val message: String) : FeedbackEvent
    data object Dismiss : FeedbackEvent
    data class OpenLegalTerms(val url: String) : FeedbackEvent
}
