package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep
import anomaly.Anomaly
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.output.ContentInfo
import java.util.Date
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.MediaSource

/**
 * A callback interface for listening to events from the video player
 */
@Keep
interface ContentPlayerListener {

    /**
     * Subscribe to load events of the content.
     */
    fun onAssetContentStarted()

    /**
     * The content starts in play mode for the first time
     */
    fun onContentBegin(contentInfo: ContentInfo?) {}

    /**
     * The content is started in play mode.
     * This may be for the first time, or for playback after a pause.
     */
    fun onContentPlay(contentInfo: ContentInfo?)

    /**
     * The content pauses playback.
     */
    
    fun onContentPause(contentInfo: ContentInfo?) {}

    /**
     * The content is loaded, but not playing.
     */
    fun onContentReady(contentInfo: ContentInfo?)

    /**
     * The content is seeked from one position to another
     */
    
    fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Long, toPosition: Long) {}
    /**
     * Overload of the Long-position seek for positions given as Date. Both overloads default to
     * no-op bodies, so a listener that overrides only one receives nothing from the other. Long
     * here is non-nullable, so a call passing null literals for both positions resolves to this
     * Date overload.
     */
    fun onContentSeek(contentInfo: ContentInfo?, fromPosition: Date?, toPosition: Date?) {}

    /**
     * Triggered when the current content completes
     */
    
    fun onContentCompleted(contentInfo: ContentInfo?) {}

    /**
     * The mute state changed to [muted]
     */
    fun onMuteStateChanged(muted: Boolean) {}

    /**
     * An error occurred with content playback.
     */
    fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError)

    /**
     * A progress event that occurs while the content is playing.
     */
    fun onContentPositionChange(contentInfo: ContentInfo?)

    /**
     * Subscribe to enter buffering state
     */
    
     fun onContentBuffering(contentInfo: ContentInfo?) {}

    /**
     * The player switched into or out of full screen mode, as given by [isFullscreen].
     */
    fun onFullscreenChange(isFullscreen: Boolean) {}

    /**
     * An ad pod is started. [podLengthMs] is its length in milliseconds
     */
    fun onAdPodStarted(podLengthMs: Long) {}

    /**
     * An ad pod is completed
     */
    fun onAdPodCompleted() {}

    /**
     * An error occurred with ads.
     */
    fun onAdError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {}

    /**
     * The downstream format of the content changed to [newFormat].
     */
    fun onContentDownstreamFormatChanged(newFormat: Format) {}

    /**
     * A DRM error occurred during content playback.
     */
    fun onContentDrmError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        contentInfo: ContentInfo?,
        error: Exception
    ) {
    }

    /**
     * The player volume is changed to [level].
     */
    fun onPlayerVolumeChanged(level: Float) {}

    /**
     * Triggered when an anomaly is detected
     */
    fun onAnomaly(anomaly: Anomaly) {}

    /**
     * The player is destroyed.
     */
    fun onDestroy() {}
}
