package app.playback.mapper

import app.pelnefen.ui.VerificationStep
import app.error2.ScreenName
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaylistPlaybackContent
import de.ixviren.mobile.playback.AgeVerificationAction.PinState
import playback2.CloseEvent
import playback3.PlaybackInputData
import playback3.PlaybackRestriction

class PlaybackErrorUiMapper {

    /**
     * Only live content uses safe calls, because its program and age rating may be absent. In that
     * case minAge is null.
     */
    private fun resolveAgeRating(inputData: PlaybackInputData): Int? = when (val content = inputData.content) {
        is OnDemandPlaybackContent -> content.asset.ageRating.minAge
        is OnDemandChannelPlaybackContent -> content.program.asset.ageRating.minAge
        is LiveChannelPlaybackContent -> content.program?.ageRating?.minAge
        is PlaylistPlaybackContent -> content.asset.ageRating.minAge
    }

    private fun sendPinEntered(inputData: PlaybackInputData, pin: String) {
        inputData.onAction(PinState.PinEntered(inputData.content, pin))
    }

    /**
     * Cancelling the PIN dialog and dismissing the other steps both send CloseEvent.
     */
    private fun sendCancel(inputData: PlaybackInputData) {
        inputData.onAction(CloseEvent)
    }

    /**
     * The setup step's action sends PinSetup.
     */
    private fun sendRetry(inputData: PlaybackInputData) {
        inputData.onAction(PinState.PinSetup)
    }

    private fun sendDismiss(inputData: PlaybackInputData) {
        inputData.onAction(CloseEvent)
    }

    /**
     * The support action sends NotOldEnough.
     */
    private fun sendSupportAction(inputData: PlaybackInputData) {
        inputData.onAction(PinState.NotOldEnough)
    }

    private fun buildPinDialog(
        inputData: PlaybackInputData,
        isPinInvalid: Boolean
    ) = VerificationStep.PinEntryStep(
        isPinInvalid = isPinInvalid,
        originScreen = ScreenName.player3,
        onConfirmAction = { sendPinEntered(inputData, it) },
        onCancellation = { sendCancel(inputData) }
    )

    fun createErrorUi(
        inputData: PlaybackInputData,
        errorCategory: PlaybackRestriction.PinRestriction
    ): VerificationStep {
        // minAge is resolved for every category, but only the setup and not-old-enough steps use
        // it.
        val minAge = resolveAgeRating(inputData)
        return when (errorCategory) {
            PlaybackRestriction.PinRestriction.PinEntryRequiredRestriction ->
                buildPinDialog(inputData, false)

            // A wrong PIN reuses the same entry dialog with isPinInvalid set, so the user can
            // enter the PIN again.
            PlaybackRestriction.PinRestriction.PinInvalidRestriction ->
                buildPinDialog(inputData, true)

            PlaybackRestriction.PinRestriction.PinSetupRequiredRestriction ->
                VerificationStep.PinSetupStep(
                    minAge = minAge,
                    onSetupAction = { sendRetry(inputData) },
                    onCancellation = { sendDismiss(inputData) }
                )

            PlaybackRestriction.PinRestriction.NotOldEnoughRestriction ->
                VerificationStep.NotOldEnoughStep(
                    minAge = minAge,
                    onSupportAction = { sendSupportAction(inputData) },
                    onCancellation = { sendDismiss(inputData) }
                )
        }
    }
}
