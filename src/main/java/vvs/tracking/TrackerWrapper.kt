/*
 * Declares the tracking calls the player makes, plus a nested interface for the Conviva tracker
 * that an implementation can hand those calls to. The outer interface uses this module's
 * StreamType and gives reportError a flag. The nested one takes ConvivaTracker.StreamType and the
 * error alone, so an implementation has to convert between the two. The nested interface names the
 * seek call seekTo instead of onSeek, and its trackCustomEvent carries no cause.
 */
package vvs.tracking

import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.ContentMetadata
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.ContentInfo
import conviva.ConvivaTracker
import player.ExoPlayer2

@Deprecated("PAN-5165: After removing the entire ConvivaTracker with the native SDK we can also get rid of this wrapper and use the toolkit directly instead")
interface TrackerWrapper {
    fun startSession()
    fun isSessionActive(): Boolean
    fun startAdBreak(isPreroll: Boolean)

    /**
     * Should be called every time an error appears.
     * @param onlyForNativeConvivaSdk used to be able to control specific use cases in the player.
     */
    fun reportError(toolkitError: ToolkitError, onlyForNativeConvivaSdk: Boolean)
    fun stopSession()
    fun resetSession()
    fun setClipInfo(
        clipId: String,
        title: String
    )

    fun trackCustomEvent(
        name: String,
        properties: Map<String, String>,
        cause: Throwable?
    )

    /**
     * Unlike startSession, this carries what a session for one specific video needs: source,
     * metadata, stream type, an optional client access token and the lifecycle id.
     */
    fun startSessionWithSource(
        videoSource: VideoSource,
        vvsMetadata: ContentMetadata,
        streamType: StreamType,
        clientAccessToken: String?,
        lifecycleId: String
    )

    fun attachPlayer(exoPlayer: ExoPlayer2)
    /**
     * The position is in milliseconds.
     */
    fun onSeek(seekedPositionInMsecs: Long)
    fun onAdPodCompleted()
    fun onAssetContentStarted()
    fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError)
    fun onContentPositionChange(contentInfo: ContentInfo?)
    fun onPause()

    /**
     * Tracker used while Conviva is enabled.
     */
    interface ConvivaTrackerWrapper {
        fun startSession()

        fun isSessionActive(): Boolean

        fun startAdBreak(isPreroll: Boolean)

        fun stopSession()

        fun resetSession()

        fun setClipInfo(
            clipId: String,
            title: String
        )

        // Takes the SDK stream type directly, so a caller holding the outer StreamType converts it
        // first with toSdkStreamType.
        fun startSessionWithSource(
            videoSource: VideoSource,
            vvsMetadata: ContentMetadata,
            streamType: ConvivaTracker.StreamType,
            clientAccessToken: String?,
            lifecycleId: String
        )

        // Has no flag, so whether an error should reach this tracker is decided before the call.
        fun reportError(error: ToolkitError)

        fun attachPlayer(exoPlayer: ExoPlayer2)

        // Takes no cause, so any Throwable given to the outer trackCustomEvent is not passed on
        // through this call.
        fun trackCustomEvent(
            name: String,
            properties: Map<String, String>
        )

        fun onAdPodCompleted()

        fun onAssetContentStarted()

        fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError)
        fun onContentPositionChange(contentInfo: ContentInfo?)
        fun onPause()

        fun seekTo(positionMsecs: Long)
    }
}
