/*
 * Turns each player event into one call on the ad SDK event publisher. handleEvent sends each
 * PlayerEvent2 kind to a private sender. That sender builds a JS payload where one is needed,
 * converts it with toJsonObjectWrapper, emits it and logs. Every sender wraps its work in
 * runCatching, so a throwing conversion or emit comes back to the caller as a failed Result
 * instead of propagating. The class keeps no state besides the publisher and the logger, so events
 * can be handled in any order.
 */
package events

import ads.jstonative.JsDurationPayload
import ads.jstonative.JsMIMEType
import ads.jstonative.JsPauseEventSource
import ads.jstonative.JsPlaybackErrorPayload
import ads.jstonative.JsPlaybackErrorPayloadError
import ads.jstonative.JsPlaybackPausePayload
import ads.jstonative.JsPositionPayload
import ads.jstonative.JsSourcesLoadedPayloadUsedSource
import ads.jstonative.JsVolumeChangedPayload
import ads.jstonative.SourcesLoadedPayload
import ads4.AdPlaybackError
import ads4.PlayerEvent2
import ads4.VideoFormat
import app.logging.delegateFor
import app.sdk.version.SharedHelper.toJsonObjectWrapper
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.omniplayer.ads.javascript.internal.beldato.event.AdSdkEventPublisher

class AdSdkSender(private val eventPublisher: AdSdkEventPublisher) : EventHandler {
    private val logger by delegateFor("AdSdkSender")

    /**
     * The when lists every event kind it handles, and each branch returns its sender's Result. The
     * outcome of handleEvent is therefore the outcome of exactly one emit attempt.
     */
    override suspend fun handleEvent(event: PlayerEvent2): Result<Unit> = with(event) {
        when (this) {
            PlayerEvent2.Play -> sendPlayEvent()
            is PlayerEvent2.Paused -> sendPauseEvent(fromUser = false)
            PlayerEvent2.PauseClicked -> sendPauseEvent(fromUser = true)
            is PlayerEvent2.PositionChange -> sendPositionChangeEvent(position = position)
            is PlayerEvent2.SetDuration -> sendSetDurationEvent(duration = duration)
            is PlayerEvent2.SourcesLoaded -> sendSourcesLoadedEvent(videoUrl = videoUrl, mimeType = mimeType)
            PlayerEvent2.Close -> sendCloseEvent()
            PlayerEvent2.Finished -> sendFinishedEvent()
            is PlayerEvent2.Error -> sendErrorEvent(error = playbackError)
            is PlayerEvent2.Seek -> sendSeekEvent(seekPosition = seekPosition)
            is PlayerEvent2.VolumeChange -> sendVolumeChangedEvent(playerVolume = playerVolume, isMuted = isMuted)
        }
    }

    private fun sendCloseEvent() = runCatching {
        eventPublisher.emitCloseEvent()

        // The success log runs only after emit returns. If emit throws, this line is skipped and
        // control goes to onFailure.
        logger.warn { "emitCloseEvent" }
    }.onFailure {
        // The throwable is logged here and also stays inside the returned Result, so the caller
        // can still react to it.
        logger.info(it) { "emitCloseEvent error" }
    }

    private fun sendErrorEvent(error: AdPlaybackError) = runCatching {
        val errorPayload =
            JsPlaybackErrorPayload(
                error = JsPlaybackErrorPayloadError(
                    name = error.type,
                    message = error.message,
                    stack = error.stackTrace
                )
            )
        // The conversion happens inside runCatching, so a failure while serialising the payload is
        // reported the same way as a failing emit.
        val playbackErrorPayload = errorPayload.toJsonObjectWrapper()
        eventPublisher.emitErrorEvent(playbackErrorPayload)

        logger.warn { "emitErrorEvent: playbackErrorPayload = $playbackErrorPayload" }
    }.onFailure {
        logger.info(it) { "emitErrorEvent error" }
    }

    private fun sendFinishedEvent() = runCatching {
        eventPublisher.emitFinishedEvent()

        logger.warn { "emitFinishedEvent" }
    }.onFailure {
        logger.info(it) { "emitFinishedEvent error" }
    }

    private fun sendPauseEvent(fromUser: Boolean) = runCatching {
        // For example, fromUser = true gives User, and false gives PauseEventSourceSystem.
        val source = if (fromUser) JsPauseEventSource.User else JsPauseEventSource.PauseEventSourceSystem
        val payload = JsPlaybackPausePayload(source = source)

        eventPublisher.emitPauseEvent(payload.toJsonObjectWrapper())

        logger.warn { "emitPauseEvent from user: $fromUser" }
    }.onFailure {
        logger.info(it) { "emitPauseEvent error" }
    }

    private fun sendPlayEvent() = runCatching {
        eventPublisher.emitPlayEvent()

        logger.warn { "emitPlayEvent" }
    }.onFailure {
        logger.info(it) { "emitPlayEvent error" }
    }

    private fun sendPositionChangeEvent(position: Long) = runCatching {
        // Long division runs before the conversion to Double, so the fraction is truncated toward
        // zero. For example, 1500 becomes 1.0, 999 becomes 0.0 and -1500 becomes -1.0.
        val positionPayload = JsPositionPayload(position = (position / 1000).toDouble()).toJsonObjectWrapper()
        eventPublisher.emitPositionChangeEvent(positionPayload)

        logger.warn { "emitPositionChangeEvent: positionPayload = $positionPayload" }
    }.onFailure {
        logger.info(it) { "emitPositionChangeEvent error" }
    }

    private fun sendSeekEvent(seekPosition: Long) = runCatching {
        // This uses the same truncating divide-by-1000 as position changes, so a seek to 2999 is
        // reported as 2.0.
        val positionPayload = JsPositionPayload(position = (seekPosition / 1000).toDouble()).toJsonObjectWrapper()
        eventPublisher.emitSeekEvent(positionPayload)

        logger.warn { "emitSeekEvent: positionPayload = $positionPayload" }
    }.onFailure {
        logger.info(it) { "emitSeekEvent error" }
    }

    private fun sendSetDurationEvent(duration: Long) = runCatching {
        // The same truncation applies here, so a duration of 30500 is sent as 30.0.
        val durationPayload = JsDurationPayload(duration = (duration / 1000).toDouble()).toJsonObjectWrapper()
        eventPublisher.emitSetDurationEvent(durationPayload)

        logger.warn { "emitSetDurationEvent: durationPayload = $durationPayload" }
    }.onFailure {
        logger.info(it) { "emitSetDurationEvent error" }
    }

    /**
     * The explicit Result<Unit> type is required because the unsupported-format branch uses a
     * return statement, which an expression-bodied function without a declared type cannot
     * contain.
     */
    private fun sendSourcesLoadedEvent(videoUrl: String, mimeType: VideoFormat): Result<Unit> = runCatching {
        // Only DASH and HLS map to a JS MIME type.
        val jsMimeType = when (mimeType) {
            VideoFormat.DASH -> JsMIMEType.ApplicationDashXML
            VideoFormat.HLS -> JsMIMEType.ApplicationXMPEGURL
            // Unsupported formats fail right away, without the error log below
            else -> return Result.failure(IllegalArgumentException("Unsupported mime type: $mimeType"))
        }

        val usedSource = JsSourcesLoadedPayloadUsedSource(mimeType = jsMimeType, url = videoUrl)
        // The URL is passed through unchanged alongside the mapped MIME type.
        val sourcesLoaded = SourcesLoadedPayload(usedSource = usedSource).toJsonObjectWrapper()
        eventPublisher.emitSourcesLoadedEvent(sourcesLoaded)

        logger.warn { "emitSourcesLoadedEvent: sourcesLoadedPayload = $sourcesLoaded" }
    }.onFailure {
        logger.info(it) { "emitSourcesLoadedEvent error" }
    }

    private fun sendVolumeChangedEvent(playerVolume: Float, isMuted: Boolean) = runCatching {
        // The Float volume is only widened to Double with no scaling or clamping, so its range is
        // whatever the event carries.
        val volumePayload = JsVolumeChangedPayload(isMuted = isMuted, volume = playerVolume.toDouble()).toJsonObjectWrapper()
        eventPublisher.emitVolumeChangedEvent(volumePayload)

        logger.warn { "emitVolumeChangedEvent: volumeChangedPayload = $volumePayload" }
    }.onFailure {
        logger.info(it) { "emitVolumeChangedEvent error" }
    }
}
