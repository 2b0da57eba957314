/*
 * Routes tracking calls to the Conviva tracker only while the isConvivaEnabled lambda returns
 * true. The lambda is evaluated again on every call, so the route can change from one call to the
 * next. When it returns false, most calls do nothing at all. Only reportError and trackCustomEvent
 * fall through to the PlayerToolkit, and both arrive there as player errors. Stream types are
 * converted with toSdkStreamType before being passed on, and onSeek is forwarded as the Conviva
 * tracker's seekTo.
 */
package vvs.tracking

import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.ContentMetadata
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.ContentInfo
import com.velririx.vvsplayer.toolkit.PlayerToolkit
import logging.Logger
import player.ExoPlayer2

/**
 * Delegates the methods to the Conviva tracker while Conviva is enabled; otherwise errors go to the toolkit.
 */
internal class TrackingWrapperImpl(
    private val isConvivaEnabled: () -> Boolean,
    private val convivaTrackerWrapper: TrackerWrapper.ConvivaTrackerWrapper,
    private val toolkitTrackerWrapper: PlayerToolkit
) : TrackerWrapper {
    /**
     * Like most methods here, this is a silent no-op when Conviva is disabled.
     */
    override fun startSession() {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.startSession()
        }
    }

    /**
     * Is false whenever Conviva is disabled, because the && short-circuits and the Conviva tracker
     * is then never asked.
     */
    override fun isSessionActive() =
        isConvivaEnabled() && convivaTrackerWrapper.isSessionActive()

    override fun startAdBreak(isPreroll: Boolean) {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.startAdBreak(isPreroll)
        }
    }

    override fun reportError(toolkitError: ToolkitError, onlyForNativeConvivaSdk: Boolean) {
        // The branches are tried in order. With Conviva enabled, the error goes only to Conviva,
        // whatever the flag says. With Conviva disabled, it reaches the toolkit only when
        // onlyForNativeConvivaSdk is false. With Conviva disabled and the flag true, the error is
        // dropped without a log line.
        when {
            isConvivaEnabled() -> {
                Logger.instance.tag("PlayerCoreFlow").info("Notify player error to Conviva: $toolkitError")
                convivaTrackerWrapper.reportError(toolkitError)
            }

            onlyForNativeConvivaSdk.not() -> {
                Logger.instance.tag("PlayerCoreFlow").info(
                    "TrackingWrapperImpl -> onPlayerError " +
                        "(onlyForNativeConvivaSdk=$onlyForNativeConvivaSdk) : $toolkitError"
                )
                toolkitTrackerWrapper.onPlayerError(
                    toolkitError = toolkitError
                )
            }
        }
    }

    override fun stopSession() {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.stopSession()
        }
    }

    override fun resetSession() {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.resetSession()
        }
    }

    override fun setClipInfo(
        clipId: String,
        title: String
    ) {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.setClipInfo(clipId, title)
        }
    }

    override fun trackCustomEvent(
        name: String,
        properties: Map<String, String>,
        cause: Throwable?
    ) {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.trackCustomEvent(name, properties)
        } else {
            Logger.instance.tag("PlayerCoreFlow").info("TrackingWrapperImpl -> onCustomEvent")
            // With Conviva disabled, a custom event becomes a toolkit player error. Code and
            // devMessage are read from the properties map, and each falls back to an empty string
            // when its key is missing. The exception is the given cause, or else a new Throwable
            // whose message is devMessage. For example, properties {code=E1} with no cause gives
            // code E1, an empty devMessage and a Throwable built from that empty devMessage.
            toolkitTrackerWrapper.onPlayerError(
                toolkitError = ToolkitError(
                    code = properties["code"] ?: "",
                    devMessage = properties["devMessage"] ?: "",
                    exception = cause ?: Throwable(properties["devMessage"] ?: ""),
                    source = ToolkitError.Source.PLAYER_BUSINESS_LOGIC
                ),
                ignoreIncomingError = false
            )
        }
    }

    override fun startSessionWithSource(
        videoSource: VideoSource,
        vvsMetadata: ContentMetadata,
        streamType: StreamType,
        clientAccessToken: String?,
        lifecycleId: String
    ) {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.startSessionWithSource(
                videoSource,
                vvsMetadata,
                streamType.toSdkStreamType(),
                clientAccessToken,
                lifecycleId
            )
        }
    }

    override fun attachPlayer(exoPlayer: ExoPlayer2) {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.attachPlayer(exoPlayer)
        }
    }

    override fun onSeek(seekedPositionInMsecs: Long) {
        if (isConvivaEnabled()) {
            // Forwarded as seekTo, which is the nested interface's name for the same event.
            convivaTrackerWrapper.seekTo(seekedPositionInMsecs)
        }
    }

    override fun onAdPodCompleted() {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.onAdPodCompleted()
        }
    }

    override fun onAssetContentStarted() {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.onAssetContentStarted()
        }
    }

    override fun onContentError(
        contentInfo: ContentInfo?,
        toolkitError: ToolkitError
    ) {
        // Content errors reach only Conviva. With it disabled, they are neither logged nor sent to
        // the toolkit, unlike errors passed through reportError.
        if (isConvivaEnabled()) {
            Logger.instance.tag("PlayerCoreFlow").info("TrackingWrapperImpl -> onContentError")
            convivaTrackerWrapper.onContentError(contentInfo, toolkitError)
        }
    }

    override fun onContentPositionChange(contentInfo: ContentInfo?) {
        // Position changes are also Conviva-only, so nothing is logged while it is disabled.
        if (isConvivaEnabled()) {
            Logger.instance.tag("PlayerCoreFlow").info("TrackingWrapperImpl -> onContentPositionChange")
            convivaTrackerWrapper.onContentPositionChange(contentInfo)
        }
    }

    override fun onPause() {
        if (isConvivaEnabled()) {
            convivaTrackerWrapper.onPause()
        }
    }
}
