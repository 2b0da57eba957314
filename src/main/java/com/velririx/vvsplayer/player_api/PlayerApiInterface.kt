package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep
import ads2.AdListener
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.models.input.ContentMetadata
import com.velririx.commons.models.input.VideoReference
import com.velririx.vvsplayer.player.PlayerInfoProvider
import com.velririx.vvsplayer.player.Track2
import com.velririx.vvsplayer.widget.control.ControlsInterface
import com.velririx.vvsplayer.widget.video.PlayerViewInterface
import com.velririx.vvsplayer.widget.video.SurfaceContainerViewInterface

/**
 * Keep stops code shrinking from removing or renaming this interface, so callers keep stable
 * names. The suppression silences the naming-convention inspection for the properties declared
 * here.
 */
@Suppress("PropertyName")
@Keep
interface PlayerApiInterface: PlayerApiControl {

    /**
     * Adds a new [LifecycleListener] to the player lifecycle events.
     * @see [LifecycleListener]
     */
    fun addLifecycleListener(listener: LifecycleListener)

    /**
     * Removes a [LifecycleListener] from the player lifecycle events.
     * @see [LifecycleListener]
     */
    fun removeLifecycleListener(listener: LifecycleListener)

    /**
     * removes all [LifecycleListener]
     */
    fun clearLifecycleListeners()

    /**
     * Adds a new [ControlsInterface]
     * @see [ControlsInterface]
     */
    fun addControls(controls: ControlsInterface)

    /**
     * Removes a [ControlsInterface]
     * @see [ControlsInterface]
     */
    fun removeControls(controls: ControlsInterface)

    /**
     * Adds a new [ContentPlayerListener] to the player playing events.
     * @see [ContentPlayerListener]
     */
    fun addContentPlayerListener(listener: ContentPlayerListener)

    /**
     * Removes a [ContentPlayerListener] from the player  playing events.
     * @see [ContentPlayerListener]
     */
    fun removeContentPlayerListener(listener: ContentPlayerListener)

    /**
     * removes all [ContentPlayerListener]
     */
    fun clearContentPlayerListeners()

    /**
     * Adds a new [AdListener] to the ad events.
     * @see [AdListener]
     */
    fun addAdEventListener(listener: AdListener)

    /**
     * Removes a [AdListener] from the ad events.
     * @see [AdListener]
     */
    fun removeAdEventListener(listener: AdListener)

    /**
     * removes all [AdListener]
     */
    fun clearAdEventListeners()

    /**
     * Set your player View implementation
     * @see [PlayerViewInterface]
     */
    fun setPlayerView(viewContainer: PlayerViewInterface?)

    /**
     * Set the internal surface view container
     * @see [SurfaceContainerViewInterface]
     */
    fun setSurfaceContainerView(surfaceContainerView:  SurfaceContainerViewInterface?)

    /**
     * Notifies that refreshing the JSON Web Token failed.
     */
    fun notifyJwtRefreshFailed()

    /**
     * Sets the content to play.
     * @param videoReference video reference data
     * @param contentMetadata content metadata
     * @param clientData client data
     * @param isTrailer whether the content is a trailer
     */
    fun setContent(
        videoReference: VideoReference,
        contentMetadata: ContentMetadata,
        clientData: ClientData,
        isTrailer: Boolean
    )

    /**
     * @return Provides information about the player
     */
    fun getPlayerInfo(): PlayerInfoProvider?

    /**
     * @return Returns droppedFrames
     */
    val droppedFrames: String?

    /**
     * @return Returns videoFormat
     */
    val videoFormatString: String?

    /**
     * @return Returns BufferedDuration
     */
    val totalBufferedDuration: Long?

    /**
     * @return Returns the audio tracks
     */
    val audioTracks: List<Track2>?

    /**
     * @return Returns the subtitle tracks
     */
    val subtitleTracks: List<Track2>?

    /**
     * @return Returns whether playback proceeds when ready.
     */
    val  playWhenReady : Boolean

    /**
     * Sets the listener for subtitle events; the parameter is non-null.
     */
    fun setSubtitleListener(subtitleListener: SubtitleListener)

    /**
     * Sets the ducked state.
     * @param ducked boolean indicating if the user wants audio to be ducked.
     */
    fun setDucked(ducked: Boolean)

    /**
     * Sets the user language selected
     */
    fun playbackLanguageSelected(audio: String, subtitle: String, isAlternate:Boolean)

    /**
     * Sets the user selected subtitle or audio track
     */
    fun setSubtitleTrack(track: Track2)
    /**
     * Audio counterpart of setSubtitleTrack; [audioTracks] exposes the Track2 values for audio, as
     * [subtitleTracks] does for subtitles.
     */
    fun setAudioTrack(track: Track2)

    /**
     * Tracks a click-through on the current advertisement.
     */
    fun trackAdvertisementClickThrough()

    /**
     * Sets  shouldAutoplay flag that indicates if video should automatically start playing.
     */
    fun setShouldAutoplay(shouldAutoplay: Boolean)

    /**
     * Sets shouldContinuePlaybackOnResume flag that indicates whether playback should continue from where it left off.
     */
    fun setShouldContinuePlaybackOnResume(shouldContinuePlaybackOnResume: Boolean)

    /**
     * Sets the listener for entitlement events; the parameter is nullable, so callers may pass
     * null.
     */
    fun setEntitlementListener(entitlementListener: EntitlementListener?)

    /**
     * Removes the entitlement listener; unlike the other listener removals it takes no argument.
     */
    fun removeEntitlementListener()

}
