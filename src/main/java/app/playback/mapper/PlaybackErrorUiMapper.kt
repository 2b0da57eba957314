/*
 * Turns a PIN-related restriction into the VerificationStep the player shows. Each step's
 * callbacks dispatch events back on the same PlaybackInputData. Entry-required and invalid-PIN
 * share one PIN entry dialog that differs only in its invalid flag. The setup and not-old-enough
 * steps also carry the content's minimum age, and closing any step dispatches CloseEvent.
 */
package app.playback.mapper

import app.pelnefen.ui.VerificationStep
import app.error2.ScreenName
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaylistPlaybackContent
import playback2.AuthState.PinState
import playback2.CloseEvent
import playback3.PlaybackInputData
import playback3.PlaybackRestriction

class PlaybackErrorUiMapper {

    /**
     * Reads the minimum age from whichever content type is playing; for live channel content it is
     * null when there is no program or no age rating. The when lists each content type with no
     * else, so a new content type must be added here.
     */
    private fun resolveAgeRating(inputData: PlaybackInputData): Int? = when (val content = inputData.content) {
        is OnDemandPlaybackContent -> content.asset.ageRating.minAge
        is OnDemandChannelPlaybackContent -> content.program.asset.ageRating.minAge
        is LiveChannelPlaybackContent -> content.program?.ageRating?.minAge
        is PlaylistPlaybackContent -> content.asset.ageRating.minAge
    }

    /**
     * The event carries the current content along with the entered PIN.
     */
    private fun sendPinEntered(inputData: PlaybackInputData, pin: String) {
        inputData.dispatch(PinState.PinEntered(inputData.content, pin))
    }

    /**
     * sendCancel and sendDismiss both dispatch CloseEvent.
     */
    private fun sendCancel(inputData: PlaybackInputData) {
        inputData.dispatch(CloseEvent)
    }

    /**
     * The setup step's action dispatches PinSetup, not a new PIN entry.
     */
    private fun sendRetry(inputData: PlaybackInputData) {
        inputData.dispatch(PinState.PinSetup)
    }

    private fun sendDismiss(inputData: PlaybackInputData) {
        inputData.dispatch(CloseEvent)
    }

    /**
     * The not-old-enough step's action dispatches PinState.NotOldEnough.
     */
    private fun sendSupportAction(inputData: PlaybackInputData) {
        inputData.dispatch(PinState.NotOldEnough)
    }

    private fun buildPinDialog(
        inputData: PlaybackInputData,
        isPinInvalid: Boolean
    ) = VerificationStep.PinEntryStep(
        isPinInvalid = isPinInvalid,
        cluster = ScreenName.player3,
        onPinComplete = { sendPinEntered(inputData, it) },
        onClose = { sendCancel(inputData) }
    )

    fun createErrorUi(
        inputData: PlaybackInputData,
        errorCategory: PlaybackRestriction.PinRestriction
    ): VerificationStep {
        // The age is resolved before branching, even though the two PIN entry branches do not use
        // it.
        val minAge = resolveAgeRating(inputData)
        // Branches cover the four PinRestriction subtypes with no else, so each new subtype needs
        // a branch here.
        return when (errorCategory) {
            PlaybackRestriction.PinRestriction.PinEntryRequiredRestriction ->
                buildPinDialog(inputData, false)

            // Same dialog as entry-required, but flagged so it is shown as a retry after a wrong
            // PIN.
            PlaybackRestriction.PinRestriction.PinInvalidRestriction ->
                buildPinDialog(inputData, true)

            PlaybackRestriction.PinRestriction.PinSetupRequiredRestriction ->
                VerificationStep.PinSetupStep(
                    minAge = minAge,
                    onAction = { sendRetry(inputData) },
                    onClose = { sendDismiss(inputData) }
                )

            PlaybackRestriction.PinRestriction.NotOldEnoughRestriction ->
                VerificationStep.NotOldEnoughStep(
                    minAge = minAge,
                    onAction = { sendSupportAction(inputData) },
                    onClose = { sendDismiss(inputData) }
                )
        }
    }
}
