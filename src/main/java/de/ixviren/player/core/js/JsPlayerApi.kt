/*
 * Declares the commands a player implementation accepts: lifecycle, playback, muting, seeking,
 * display modes, ad and interaction handling, menus, channel and subtitle selection, login, PIN
 * entry and replay.
 */
package de.ixviren.player.core.js

/**
 * Every method returns Unit, so callers get no result or acknowledgement back from any command.
 */
interface JsPlayerApi {
    fun subscribe()
    fun destroy()

    fun play()
    fun pause()
    fun togglePlayPause()

    fun mute()
    fun unmute()

    /**
     * seekTo takes an absolute position and seekByOffset a relative one; this interface does not
     * fix their units.
     */
    fun seekTo(position: Float)
    fun seekByOffset(offset: Float)
    fun seekForwardJump()
    fun seekBackwardJump()
    fun seekStart()
    fun seekEnd()

    fun enterFullscreen()
    fun exitFullscreen()

    fun enterPictureInPicture()
    fun exitPictureInPicture()

    fun skipToNextPlaylistItem()

    fun openAdClickThrough()
    fun stopInteractionAttempt()
    fun startInteractionAttempt()
    fun triggerImmediateInteractionAttempt()

    fun showTracksSelectionMenu()
    fun hideTracksSelectionMenu()

    fun showElectronicProgramGuide()
    fun hideElectronicProgramGuide()
    fun selectChannel(id: String)

    fun login()

    fun hideUpNext()
    fun hideNonRequiredElements()

    fun selectSubtitle(id: String)

    fun submitPinCode(personalIdentificationNumber: String)

    fun replay()
}
