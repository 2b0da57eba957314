/*
 * Maps a parental-PIN state to an age-verification screen built by the injected factory, or to
 * null for any other state. The PIN-required and PIN-invalid states share one PIN entry builder
 * that differs only in the invalid flag. The setup state builds a setup step instead. Every
 * callback is optional and is only invoked when non-null.
 */
package app.download2

import app.pelnefen.ui.AgeVerificationScreen
import app.pelnefen.ui.VerificationScreenFactory
import app.pelnefen.ui.VerificationStep
import app.download.DownloadEvent2
import app.error2.ScreenName

class AgeRestrictionDialogMapper(
    private val ageRestrictionLayoutFactory: VerificationScreenFactory,
) {

    /**
     * minAge is read only by the setup step, and onPinCompleted only by the PIN entry steps. Any
     * other state falls to the else branch and yields no dialog.
     */
    fun createErrorDialog(
        error: ParentalPinState,
        minAge: Int?,
        onDismiss: (() -> Unit)?,
        onPinCompleted: ((String) -> Unit)?,
        onAction: ((DownloadEvent2) -> Unit)?,
    ): AgeVerificationScreen? = when (error) {
        ParentalPinState.PinEntryRequired -> createPinDialog(
            false, onDismiss, onPinCompleted,
        )
        // This builds the same entry dialog as the previous branch, with isPinInvalid set to true.
        ParentalPinState.PinInvalid -> createPinDialog(
            true, onDismiss, onPinCompleted,
        )
        // The setup step's action is forwarded as DownloadEvent2.Action, and its close action goes
        // to onDismiss.
        ParentalPinState.PinSetupRequired -> ageRestrictionLayoutFactory.create(
            VerificationStep.PinSetupStep(
                minAge = minAge,
                onAction = { onAction?.invoke(DownloadEvent2.Action) },
                onClose = { onDismiss?.invoke() },
            ),
        )
        else -> null
    }

    /**
     * On completion the dialog is dismissed first, then the PIN is handed on.
     */
    private fun createPinDialog(
        isPinInvalid: Boolean,
        onDismiss: (() -> Unit)?,
        onPinCompleted: ((String) -> Unit)?,
    ): AgeVerificationScreen =
        ageRestrictionLayoutFactory.create(
            VerificationStep.PinEntryStep(
                isPinInvalid = isPinInvalid,
                cluster = ScreenName.authentication,
                onPinComplete = { pin ->
                    onDismiss?.invoke()
                    onPinCompleted?.invoke(pin)
                },
                onClose = { onDismiss?.invoke() },
            ),
        )
}
