/*
 * Builds the screen for each age verification step and connects that screen's callbacks to
 * analytics tracking and to the shared PIN controller. create switches on the step type. The two
 * message steps pick their text based on whether a positive minimum age is known. The PIN entry
 * step resets the controller before it builds a layout bound to the controller's state. Each
 * layout reports that it was shown through onDisplayed, which calls showScreen, or trackWrongPin
 * after a rejected PIN. Every event then passes through trackEvent, which logs it before handing
 * it to the tracker.
 */
package ageverification

import app.pelnefen.ui.AgeVerificationScreen
import app.pelnefen.ui.VerificationScreenFactory
import app.pelnefen.ui.VerificationStep
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynIconButton
import app.error2.ErrorCluster
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import logging.logWarning
import logging.untaggedLogger
import uitext.UiText
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent

/**
 * Presentation logic for the age verification layouts with their corresponding actions.
 *
 * It provides a concrete [AgeVerificationScreen] instance based on the given [VerificationStep] and handles tracking
 * and actions related to it.
 */
internal class AgeVerificationCoordinator(
    private val pinStateHolder: PinController,
    private val unifiedTracker: EventTracker,
) : VerificationScreenFactory {
    private val logger by untaggedLogger()

    /**
     * Each call logs the requested step first, so every screen that is built leaves a log line
     * even when nothing is tracked yet.
     */
    override fun create(type: VerificationStep): AgeVerificationScreen {
        logger.logWarning(
            throwable = null,
        ) { "createLayout called with type = $type" }

        return when (type) {
            is VerificationStep.NotOldEnoughStep -> {
                // A null, zero or negative minimum age switches to the message without an age; for
                // 18, both format arguments receive 18.
                val minAge = type.minAge.positiveOrNull()
                val notOldEnoughMessage = if (minAge != null) {
                    UiText.of(R.string.age_restriction_message_not_old_enough, minAge, minAge)
                } else {
                    UiText.of(R.string.age_restriction_message_not_old_enough_age_not_specified)
                }
                // Displaying this screen tracks a screen event named "PIN Required", while the two
                // other steps use "PIN Setting".
                NotOldEnoughLayout(
                    message = notOldEnoughMessage,
                    onAction = type.onAction,
                    onClose = type.onClose,
                    onDisplayed = {
                        showScreen(BaseScreenEvent("PIN Required"))
                    },
                )
            }
            is VerificationStep.PinSetupStep -> {
                val minAge = type.minAge.positiveOrNull()
                val pinSetupMessage = if (minAge != null) {
                    UiText.of(R.string.age_restriction_message_pin_setup, minAge)
                } else {
                    UiText.of(R.string.age_restriction_message_pin_setup_age_not_specified)
                }
                PinSetupLayout(
                    message = pinSetupMessage,
                    onAction = type.onAction,
                    onClose = type.onClose,
                    onDisplayed = { showScreen(BaseScreenEvent("PIN Setting")) },
                )
            }
            is VerificationStep.PinEntryStep -> {
                // The reset happens before state is read, so a new entry screen never shows digits
                // left over from an earlier attempt.
                pinStateHolder.reset()
                // The layout only forwards digit and focus changes; the controller applies them to
                // the shared state and gets type.onPinComplete to decide what happens when the PIN
                // is finished.
                PinEntryLayout(
                    state = pinStateHolder.state,
                    dismissButton = JoynButton(
                        label = UiText.of(R.string.button_title_cancel),
                        action = type.onClose,
                        style = JoynButton.ButtonStyle.gradientSecondary,
                    ),
                    closeButton = JoynIconButton.closeButton(onClick = { type.onClose() }),
                    showInvalidPinError = type.isPinInvalid,
                    onValueChanged = { index, digit ->
                        pinStateHolder.enterDigit(index = index, newDigit = digit, type.onPinComplete)
                    },
                    onFocusChanged = { index ->
                        pinStateHolder.focus(index = index)
                    },
                    onDisplayed = {
                        val event = BaseScreenEvent("PIN Setting")
                        if (type.isPinInvalid) {
                            // After a rejected PIN, the same screen event is still tracked,
                            // followed by an error event, so screen counts do not drop on retries.
                            trackWrongPin(event, type.cluster)
                        } else {
                            showScreen(event)
                        }
                    },
                )
            }
        }
    }

    /**
     * Maps null to null, 0 to null, -3 to null and 16 to 16.
     */
    private fun Int?.positiveOrNull(): Int? = if (this != null && this > 0) this else null

    /**
     * Every tracked event, whether screen or error, is logged here before it reaches the tracker.
     */
    private fun trackEvent(event: TrackingEvent) {
        logger.logWarning(
            throwable = null,
        ) { "Tracking event $event" }
        unifiedTracker.track(event = event)
    }

    private fun showScreen(screen: BaseScreenEvent) {
        trackEvent(screen)
    }

    /**
     * The screen event is sent first and the error second, and the error message embeds the
     * screen's name.
     */
    private fun trackWrongPin(screen: BaseScreenEvent, cluster: ErrorCluster) {
        showScreen(screen)

        val error = ErrorEvent(
            cluster = cluster,
            label = ErrorLabel("Wrong PIN entered"),
            detail = ErrorDetail.executionError,
            errorMessage = "User entered wrong PIN on screen ${screen.name}",
        )
        trackEvent(error)
    }
}
