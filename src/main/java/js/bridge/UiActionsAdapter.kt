/*
 * Adapts the JS player API onto the UiActions contract and keeps no state of its own. Calls
 * without arguments forward one-to-one, while calls that take a value wrap it in a single-key
 * JsonObjectWrapper before handing it on.
 */
package js.bridge

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.js.JsPlayerContracts
import de.renmezo.oasisjsbridge.JsonObjectWrapper

class UiActionsAdapter(
    private val uiActions: JsPlayerContracts.UiActions
) : JsPlayerApi {
    /**
     * Each method returns whatever its matching UiActions method returns.
     */
    override fun destroy() = uiActions.destroy()
    override fun enterFullscreen() = uiActions.enterFullscreen()
    override fun enterPictureInPicture() = uiActions.enterPictureInPicture()
    override fun exitFullscreen() = uiActions.exitFullscreen()
    override fun exitPictureInPicture() = uiActions.exitPictureInPicture()
    override fun hideElectronicProgramGuide() = uiActions.hideElectronicProgramGuide()
    override fun hideNonRequiredElements() = uiActions.hideNonRequiredElements()
    override fun hideTracksSelectionMenu() = uiActions.hideTracksSelectionMenu()
    override fun hideUpNext() = uiActions.hideUpNext()
    override fun login() = uiActions.login()
    override fun mute() = uiActions.mute()
    override fun openAdClickThrough() = uiActions.openAdClickThrough()
    override fun pause() = uiActions.pause()
    override fun play() = uiActions.play()
    override fun replay() = uiActions.replay()
    override fun seekBackwardJump() = uiActions.seekBackwardJump()
    override fun seekEnd() = uiActions.seekEnd()
    override fun seekForwardJump() = uiActions.seekForwardJump()
    override fun seekStart() = uiActions.seekStart()
    override fun showElectronicProgramGuide() = uiActions.showElectronicProgramGuide()
    override fun showTracksSelectionMenu() = uiActions.showTracksSelectionMenu()
    override fun skipToNextPlaylistItem() = uiActions.skipToNextPlaylistItem()
    override fun startInteractionAttempt() = uiActions.startInteractionAttempt()
    override fun stopInteractionAttempt() = uiActions.stopInteractionAttempt()
    override fun subscribe() = uiActions.subscribe()
    override fun togglePlayPause() = uiActions.togglePlayPause()
    override fun triggerImmediateInteractionAttempt() = uiActions.triggerImmediateInteractionAttempt()
    override fun unmute() = uiActions.unmute()

    /**
     * The channel id goes to the audio-track selection action, wrapped as {"id": id}.
     */
    override fun selectChannel(id: String) = uiActions.selectAudioTrack(JsonObjectWrapper("id" to id))
    /**
     * The PIN is passed to the PIN entry action under the key personalIdentificationNumber.
     */
    override fun submitPinCode(personalIdentificationNumber: String) = uiActions.enterPersonalIdentificationNumber(JsonObjectWrapper("personalIdentificationNumber" to personalIdentificationNumber))
    override fun selectSubtitle(id: String) = uiActions.selectSubtitle(JsonObjectWrapper("id" to id))
    /**
     * Relative seek: the offset goes to seek under the key offset, whereas seekTo sends an
     * absolute position under the key position.
     */
    override fun seekByOffset(offset: Float) = uiActions.seek(JsonObjectWrapper("offset" to offset))
    override fun seekTo(position: Float) = uiActions.seekTo(JsonObjectWrapper("position" to position))
}
