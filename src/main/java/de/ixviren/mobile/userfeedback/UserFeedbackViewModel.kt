/*
 * Runs a feedback form screen. It keeps the form in a state flow, takes user actions from an
 * action stream and posts one-off events such as dismiss, success or error messages through an
 * event sink. The UI sends actions into the sink carried in the state's braroRa field, and the
 * collector registered in init routes each one to handleAction. handleAction either edits the
 * state, validating the text as it goes, or posts an event. Sending launches a coroutine that
 * submits a snapshot of the form through the repository and reports the outcome as an event.
 */
package de.ixviren.mobile.userfeedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.action.ActionStream
import app.eventsink.EventSink
import logging.loggerDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.userfeedback.inject.FeedbackCategory
import app.userfeedback.inject.FeedbackEnvironment
import app.userfeedback.inject.FeedbackUiState
import app.userfeedback.inject.UserFeedbackRepository

import app.analytics.BaseScreenEvent
import tracking.EventTracker

import uitext.UiText

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import resources.ResourceProvider
import py.Country
import featureflags.FeatureFlags

class UserFeedbackViewModel(
    private val userFeedbackConfig: FeedbackEnvironment,
    private val tracker: EventTracker,
    private val featureFlags: FeatureFlags,
    private val userFeedbackRepository: UserFeedbackRepository,
    tenant: Country,
    private val nonFatalReporter: NonFatalReportSink,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {
    companion object

    /**
     * Drops Abonnement only for the Austrian tenant, so the list is never empty and first() below
     * always has a value.
     */
    private val categories = FeedbackCategory.entries.filter {
        it != FeedbackCategory.Abonnement || tenant != Country.AUSTRIA
    }
    private val actionSource = ActionStream<FeedbackAction>()
    private val actionFlow = actionSource.asSink<FeedbackAction>()
    private val eventChannel: EventSink<FeedbackEvent> = EventSink()

    /**
     * The form starts empty with the first category selected, sharing off, the toggle marked as
     * untouched and no validation hints.
     */
    private val mutableUiState = MutableStateFlow(
        FeedbackUiState(
            description = "",
            email = "",
            selectedCategory = categories.first(),
            categories = categories,
            isShareAnalyticsDataEnabled = false,
            hasUserChangedToggleState = false,
            descriptionHint = null,
            emailHint = null,
            legalTermsUrl = userFeedbackConfig.legalTermsUrl,
            shouldShowExitConfirmDialog = false,
            isDescriptionFocused = false,
            isSendingInProgress = false,
            braroRa = actionFlow,
        ))
    val uiState = mutableUiState.asStateFlow()
    val eventFlow = eventChannel.state

    private val logger by loggerDelegate()

    /**
     * The collector is registered here, after mutableUiState is initialised above, because init
     * blocks and property initialisers run in textual order and handleAction reads the state.
     */
    init {
        observeActions()
    }

    private fun handleAction(action: FeedbackAction) {
        when (action) {
            is FeedbackAction.ChangeCategory -> mutableUiState.update {
                // isCategorySelected keeps the user's own sharing choice once they have toggled
                // it; otherwise sharing turns on only for Technik.
                it.copy(
                    selectedCategory = action.category,
                    isShareAnalyticsDataEnabled = isCategorySelected(action.category),
                )
            }
            is FeedbackAction.ChangeDescription -> setDescription(action.description)
            is FeedbackAction.ChangeDescriptionFocus -> {
                // A focus change on a field that was focused re-runs validation on the current
                // text, so the description hint is refreshed when focus leaves.
                if (mutableUiState.value.isDescriptionFocused) setDescription(mutableUiState.value.description)
                mutableUiState.update { it.copy(isDescriptionFocused = action.isFocused) }
            }
            is FeedbackAction.ChangeEmail -> {
                mutableUiState.update {
                    // The email is re-validated on every change, so the hint tracks each
                    // keystroke.
                    it.copy(email = action.email, emailHint = validateEmail(action.email))
                }
            }
            is FeedbackAction.ToggleSharingAnalytic -> mutableUiState.update {
                it.copy(
                    isShareAnalyticsDataEnabled = !it.isShareAnalyticsDataEnabled,
                    hasUserChangedToggleState = true,
                )
            }
            is FeedbackAction.SendFeedBack -> {
                // The in-progress flag is set before the snapshot, and the submission uses the
                // values captured here, so later edits do not change what is sent.
                mutableUiState.update { it.copy(isSendingInProgress = true) }
                val currentUiState = mutableUiState.value
                viewModelScope.launch {
                    val result = userFeedbackRepository.submit(
                        description = currentUiState.description,
                        email = currentUiState.email,
                        category = currentUiState.selectedCategory.name,
                        shouldShareAnalyticsData = currentUiState.isShareAnalyticsDataEnabled,
                    )
                    // Both the success and failure branches clear isSendingInProgress, so the UI
                    // leaves its sending state whatever the outcome.
                    result.onSuccess {
                        mutableUiState.update { it.copy(isSendingInProgress = false) }
                        eventChannel.post(
                            FeedbackEvent.ShowSuccess(
                                resourceProvider.getString(R.string.feedback_feedback_success_message),
                            ),
                        )
                    }
                    result.onFailure { error ->
                        mutableUiState.update { it.copy(isSendingInProgress = false) }
                        // The log entry and the non-fatal report both carry the failure's cause
                        // rather than the failure object itself.
                        logger.info()?.log(error.cause) { "Failed to send user feedback." }
                        nonFatalReporter.report(
                            FeedbackException(
                                "Failed to send user feedback",
                                error.cause,
                            ),
                        )
                        eventChannel.post(
                            FeedbackEvent.ShowError(
                                resourceProvider.getString(R.string.feedback_feedback_error_message),
                            ),
                        )
                    }
                }
            }
            is FeedbackAction.OnBackClick -> {
                // Leaving with no description and no email dismisses at once; any text in either
                // field shows the exit confirmation dialog instead.
                if (mutableUiState.value.description.isEmpty() && mutableUiState.value.email.isEmpty()) {
                    eventChannel.post(FeedbackEvent.Dismiss)
                } else {
                    mutableUiState.update { it.copy(shouldShowExitConfirmDialog = true) }
                }
            }
            is FeedbackAction.OnLegalTermClick -> eventChannel.post(
                FeedbackEvent.OpenLegalTerms(userFeedbackConfig.legalTermsUrl),
            )
            // Cancelling only hides the dialog and keeps the form as it is.
            FeedbackAction.OnCancelExit -> mutableUiState.update { it.copy(shouldShowExitConfirmDialog = false) }
            FeedbackAction.OnConfirmExit -> eventChannel.post(FeedbackEvent.Dismiss)
            FeedbackAction.ViewCreated -> tracker.track(BaseScreenEvent("Feedback"))
        }
    }

    private fun setDescription(description: String) {
        mutableUiState.update {
            it.copy(
                description = description,
                descriptionHint = validateDescription(description),
            )
        }
    }

    /**
     * An empty text gives the not-valid hint and over 500 characters gives the length hint. For
     * example, 501 characters yields the length hint and 500 yields null.
     */
    private fun validateDescription(description: String): UiText? {
        return when {
            description.isEmpty() -> {
                R.string.feedback_description_is_not_valid
            }
            description.length > 500 -> {
                R.string.feedback_description_length_not_correct
            }
            else -> null
        }?.let { UiText.by(it) }
    }

    private fun validateEmail(email: String): UiText? {
        val emailPattern = Regex("^\\S+@\\S+\\.\\S+$")
        return when {
            email.length > 320 -> {
                R.string.feedback_email_length_not_correct
            }
            !emailPattern.containsMatchIn(email) && email.isNotEmpty() -> {
                R.string.feedback_email_is_not_valid
            }
            else -> null
        }?.let { UiText.by(it) }
    }

    /**
     * Gives the sharing default for a category change: the current toggle value if the user has
     * touched it, otherwise true only for Technik.
     */
    private fun isCategorySelected(category: FeedbackCategory): Boolean {
        return if (mutableUiState.value.hasUserChangedToggleState) {
            mutableUiState.value.isShareAnalyticsDataEnabled
        } else {
            category == FeedbackCategory.Technik
        }
    }

    private fun observeActions() {
        actionSource.addCollector(::handleAction)
    }

    /**
     * Wraps send failures as an important non-fatal report for nonFatalReporter.
     */
    class FeedbackException(message: String, cause: Throwable?) : NonFatalReport.ImportantReport(message, cause)
}
