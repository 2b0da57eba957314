package com.velririx.vvsplayer.player

import android.view.Surface
import androidx.annotation.Keep
import anomaly.Anomaly
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.VideoSource
import java.util.Date
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.MediaSource

/**
 * Implement this interface if you want to create your own video player class.
 */
@Keep
interface PlayerInterface : PlayerInfoProvider {
    // region Types
    /**
     * A set of player events that can be subscribed to from outside of this module.
     */
    @Keep
    enum class PlayerEvent {
        /**
         * The player is preparing to play the media.
         */
        PREPARING,

        /**
         * The player is not playing, and the player is empty.
         */
        PREPARED,

        /**
         * The player is not playing because it is buffering data.
         */
        BUFFERING,

        /**
         * Same as [PREPARED], but the player has additionally buffered media to play [PLAY] state.
         */
        READY,

        /**
         * The player is playing.
         */
        PLAY,

        /**
         * The player is paused.
         */
        PAUSE,

        /**
         * The player is in ENDED state all assets are played.
         */
        CONTENT_ENDED,

        /**
         * AdPod started playing.
         */
        AD_POD_STARTED,

        /**
         * AdPod ended.
         */
        AD_POD_ENDED,

        /**
         * Asset content is started playing.
         */
        ASSET_CONTENT_STARTED,

        /**
         * The player is stopped.
         */
        STOPPED,

        /**
         * The player is released and shouldn't be used anymore.
         */
        RELEASED,
    }

    /**
     * An interface that needs to be implemented if the user of the player
     * module needs to get a notification about errors.
     */
    @Keep
    interface PlayerStateListener {
        /**
         * This function is triggered should an error happen that is relevant to the user.
         *
         * @param e [ToolkitError] that has happened.
         * @param fatalError defines whether the player could have recovered from this error alone (false), or not (true).
         */
        fun onError(
            e: ToolkitError,
            fatalError: Boolean = true,
        )

        /**
         * This function is triggered should an error happen during the load of the ad.
         */
        fun onAdError(e: ToolkitError)

        /**
         * This function is triggered when Exoplayer position discontinuity happens.
         *
         * @param from From where user initiated the seek.
         * @param to To where user seeked.
         */
        fun onSeekTo(
            from: Long,
            to: Long,
        )

        /**
         * This function is triggered when a jump occurs in the playhead or media item.
         *
         * @param from From where user initiated the seek.
         * @param to To where user seeked.
         */
        fun onSeekTo(
            from: Date?,
            to: Date?,
        )

        /**
         * This function is triggered whenever the player changes to a new source.
         *
         * @param video New input source.
         */
        fun onContentSet(video: VideoSource)

        /**
         * This function is triggered whenever the player state changes.
         *
         * @param event New player state.
         */
        fun onPlayerEvent(event: PlayerEvent)

        /**
         * A function that will be called by the media player when an anomaly is detected.
         * Does nothing by default.
         *
         * @param anomaly anomaly that is detected by the media player.
         */
        fun onAnomaly(anomaly: Anomaly) {}

        /**
         * The function that is called when the volume of the player changes.
         *
         * @param level New volume level.
         */
        fun onPlayerVolumeChanged(level: Float)

        /**
         * This function is triggered whenever the player mute state changes.
         *
         * @param isMuted If player is muted or not.
         */
        fun onMute(isMuted: Boolean)

        /**
         * Called when a DRM session manager error occurs. Does nothing by default.
         *
         * @param windowIndex The window index in the timeline this media period belongs to.
         * @param mediaPeriodId The media period id of the window in the timeline, or null if
         *     the window is not part of the timeline yet.
         */
        fun onDrmSessionManagerError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            error: Exception,
        ) {}

        /**
         * This function is triggered whenever the player changes its video size.
         *
         * @param width New width of the video.
         * @param height New height of the video.
         */
        fun onVideoSizeChanged(
            width: Int,
            height: Int,
        )

        /**
         * This function is triggered whenever the player changes its format of the video input.
         *
         * @param format Format of the video input.
         */
        fun onVideoInputFormatChanged(format: Format)

        /**
         * This function is triggered whenever the player changes its format of the video output.
         * Does nothing by default.
         *
         * @param newFormat New format of the video output.
         */
        fun onDownstreamFormatChanged(newFormat: Format) {}
    }
    // endregion

    // region Properties
    /**
     * This is the collection of all attached listeners for this player.
     */
    val allListeners: Collection<PlayerStateListener>
    // endregion

    // region Methods
    /**
     * To obtain the format of the video being played.
     */
    fun getVideoFormat(): Format?

    /**
     * To obtain information about the current buffer which is available.
     */
    fun getTotalBufferedDuration(): Long?

    /**
     * Get the audio tracks.
     */
    val audioTracks: List<Track2>

    /**
     * Get the subtitle tracks.
     */
    val subtitleTracks: List<Track2>

    /**
     * Get the total number of dropped frames.
     */
    val droppedFramesTotal: Int

    /**
     * Get the history of dropped frames.
     */
    val droppedFramesHistory: String

    /**
     * A function that will be called from the imported video SDK for
     * preparing the player to actually start playing.
     *
     * @param videoSource The input source for this item.
     * @param shouldUseSecurityLevelFallback Whether the security level fallback should be used.
     * @param shouldForceRecreatePlayer Whether the player has to be recreated.
     * @param isMainContent Whether the initialized item is main content.
     * @param shouldMute Whether the player should be muted or not.
     */

    fun init(
        videoSource: VideoSource,
        shouldUseSecurityLevelFallback: Boolean,
        shouldForceRecreatePlayer: Boolean,
        isMainContent: Boolean,
        shouldMute: Boolean,
    )

    /**
     * A function that would change input source.
     *
     * @param contentVideo              The new input source.
     * @param useSecurityLevelFallback  Whether the security level fallback should be used.
     * @param isMainContent             Whether the initialized item is main content.
     * @param shouldMute Whether the player should be muted or not.
     */
    fun changeSource(
        contentVideo: VideoSource,
        useSecurityLevelFallback: Boolean,
        isMainContent: Boolean,
        shouldMute: Boolean,
    )

    /**
     * Use this function for controlling the state of the video display for media
     * player. When set to true the player plays the media and when set to false
     * it is transferred into a paused state.
     *
     * Note that this function doesn't mean that the player would play immediately.
     * Player needs to be initialized with [init] first.
     *
     * @param playWhenReady  Set it to true to start playing and false to pause.
     */
    fun setPlayWhenReady(playWhenReady: Boolean)

    /**
     * This function would mute/unmute the player.
     *
     * @param shouldMute : Mute state.
     */
    fun mute(shouldMute: Boolean)

    /**
     * Sets whether the player is ducked.
     */
    fun setDucked(isDucked: Boolean)

    /**
     * Sets whether mute state of the player should be reset by audio change in a device.
     *
     * @param enable Whether player is reset mute by audio change.
     */
    fun enableMuteResetByVolumeChange(enable: Boolean)

    /**
     * Enable or disable buffering.
     */
    fun enableBuffering(isEnabled: Boolean)

    /**
     * This function allows user of the imported video SDK to be notified of
     * some important state changes. See [PlayerStateListener] for more information.
     *
     * @param playerStateListener Listener to add.
     * @see PlayerStateListener
     */
    fun addPlayerStateListener(playerStateListener: PlayerStateListener)

    /**
     * Function for removing the [PlayerStateListener].
     *
     * @param playerStateListener Listener to be removed.
     */
    fun removePlayerStateListener(playerStateListener: PlayerStateListener)

    /**
     * Function for clearing all the [PlayerStateListener]'s of this player.
     */
    fun clearListeners()

    /**
     * Releases the player and the resources it holds.
     */
    fun release()

    /**
     * Releases the underlying player instance.
     */
    fun releasePlayer()

    /**
     * Changes the position in the actively playing Asset in this slot to
     * the passed value in milliseconds.
     *
     * @param position The new position of the player.
     */
    fun seekTo(position: Long)

    /**
     * Seek to the live position of the stream.
     */
    fun seekToLive()

    /**
     * Seek to a timestamp.
     *
     * @param timestamp The timestamp to seek to.
     */
    fun seekTo(timestamp: Date)

    /**
     * Sets surface for player.
     *
     * @param surface Surface for player.
     */
    fun setSurface(surface: Surface)

    /**
     * Clears surface of player.
     */
    fun clearSurface()

    /**
     * Stops the player.
     */
    fun stop()

    /**
     * Sets the audio track of the player.
     *
     * @param track Track to be set as audio track.
     *
     */
    fun setAudioTrack(track: Track2)

    /**
     * Sets the subtitle track of the player.
     *
     * @param track Track to be set as subtitle track
     *
     */
    fun setSubtitleTrack(track: Track2)
    // endregion
}
