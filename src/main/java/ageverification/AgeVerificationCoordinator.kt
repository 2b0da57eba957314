package ageverification

import app.pelnefen.ui.AgeVerificationScreen
import app.pelnefen.ui.VerificationScreenFactory
import app.pelnefen.ui.VerificationStep
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynIconButton
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import logging.logWarning
import logging.untaggedLogger
import strings.UiText
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import tracking.TrackingEvent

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

    override fun create(type: VerificationStep): AgeVerificationScreen {
        // Every requested step is logged at warning level.
        logger.logWarning(
            throwable = null,
        ) { "createLayout called with type = $type" }

        return when (type) {
            is VerificationStep.NotOldEnoughStep -> {
                // Null, zero or negative ages fall back to the message without an age.
                val minAge = type.minAge.positiveOrNull()
                val notOldEnoughMessage = if (minAge != null) {
                    // minAge is passed twice, filling two format arguments of this string.
                    UiText(R.string.age_restriction_message_not_old_enough, minAge, minAge)
                } else {
                    UiText(R.string.age_restriction_message_not_old_enough_age_not_specified)
                }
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
                    UiText(R.string.age_restriction_message_pin_setup, minAge)
                } else {
                    UiText(R.string.age_restriction_message_pin_setup_age_not_specified)
                }
                // This screen is tracked under the same "PIN Setting" name as the PIN entry
                // screen.
                PinSetupLayout(
                    message = pinSetupMessage,
                    onAction = type.onAction,
                    onClose = type.onClose,
                    onDisplay = { showScreen(BaseScreenEvent("PIN Setting")) },
                )
            }
            is VerificationStep.PinEntryStep -> {
                // Clears digits typed earlier, including when the entry screen is shown again
                // after an invalid PIN.
                pinStateHolder.reset()
                PinEntryLayout(
                    pinState = pinStateHolder.state,
                    actionButton = JoynButton(
                        label = UiText(R.string.error_action_label_cancel),
                        onClick = type.onClose,
                        style = JoynButton.ButtonStyle.tonal(),
                    ),
                    closeButton = JoynIconButton.simpleIconButton(onClick = { type.onClose() }),
                    showError = type.isPinInvalid,
                    onDigitEntered = { index, digit ->
                        pinStateHolder.enterDigit(index = index, digit = digit, type.onPinComplete)
                    },
                    onFocusChange = { index ->
                        pinStateHolder.focus(index = index)
                    },
                    onDisplay = {
                        val event = BaseScreenEvent("PIN Setting")
                        if (type.isPinInvalid) {
                            // An invalid-PIN display records the screen view and also a wrong-PIN
                            // error event.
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
     * Treats null and any value of zero or below as "age not specified".
     */
    private fun Int?.positiveOrNull(): Int? = if (this != null && this > 0) this else null

    /**
     * Every event is logged before it is sent to the tracker.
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

    private fun trackWrongPin(screen: BaseScreenEvent, cluster: String) {
        // The screen event is sent before the error event, so the error always follows its screen
        // view.
        showScreen(screen)

        val error = ErrorEvent(
            cluster = cluster,
            errorId = ErrorLabel("Wrong PIN entered"),
            reason = ErrorDetail.executionError,
            details = "User entered wrong PIN on screen ${screen.screenName}",
        )
        trackEvent(error)
    }
}
