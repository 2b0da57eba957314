package app.userfeedback.inject

import app.action.BraroRa
import de.ixviren.mobile.userfeedback.FeedbackAction
import text.UiText

/**
 * Data class equality includes braroRa, so two states with identical fields compare unequal
 * unless their sinks are equal.
 */
data class FeedbackUiState(
    val email: String,
    val description: String,
    val selectedCategory: FeedbackCategory,
    val categories: List<FeedbackCategory>,
    val isShareAnalyticsDataEnabled: Boolean,
    val isDescriptionFocused: Boolean,
    val legalTermsUrl: String,
    val emailHint: UiText?,
    val descriptionHint: UiText?,
    val shouldShowExitConfirmDialog: Boolean,
    val hasUserChangedToggleState: Boolean,
    val isSendingInProgress: Boolean,
    val braroRa: BraroRa<FeedbackAction>
)
