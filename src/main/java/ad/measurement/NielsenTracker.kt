package ad.measurement

import ads4.AdBreakPosition
import app.coroutines.atomicDelegate
import app.logging.Logger
import app.logging.untaggedDelegate
import asset.model.PlaybackMode
import asset.model.PlaybackProperties
import asset.model.PlaybackProperties.PlaybackProperty
import asset.model.PlayerAction
import di.Provider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2
import nielsen.NielsenEventSink
import nielsen.NielsenMetadata

/**
 * Routes ad events, content [PlayerEvent2]s and [PlayerAction]s to the current [NielsenSession].
 *
 * A [NielsenSession] represents a single playback session identified by `PLAYBACK_ID` and manages
 * the lifecycle of an attached [NielsenEventSink] for both content and ad playback.
 */
class NielsenTracker(
    private val nielsenVideoAdapter: Provider<NielsenEventSink>,
) : PlayerTrackerDelegate {

    private val logger: Logger by untaggedDelegate()

    /**
     * The sink is fetched from the provider on first use. A session that never starts never
     * resolves it.
     */
    private val adapter: NielsenEventSink by lazy {
        nielsenVideoAdapter.get()
    }

    private val currentSession = MutableStateFlow<NielsenSession?>(null)

    override fun onPlayerEvent(event: AdEvent, payload: MediaEventPayload) {
        when (event) {
            AdEvent.AD_BEGIN -> {
                // Ad events arriving before any session exists are dropped.
                currentSession.value?.onAdStart(payload)
            }
            AdEvent.AD_ROLL_END -> {
                currentSession.value?.onAdRollEnd()
            }
            AdEvent.AD_PLAYBACK_POSITION_CHANGE -> {
                currentSession.value?.onAdPositionChange(payload.adInfoPayload?.adPlaybackPosition)
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * Builds a [NielsenSession] from the player's [PlaybackProperties].
     * Live streams produce [NielsenMetadata.LiveStreamMetadata], live on demand content produces
     * [NielsenMetadata.LiveOnDemandMetadata]; everything else uses [NielsenMetadata.ContentMetadata2].
     * Missing values fall back to empty strings or 0.
     */
    private fun buildSession(metadata: PlaybackProperties): NielsenSession {
        val metadataContentType = metadata.getProperty(PlaybackProperty.CONTENT_TYPE) as? String

        when (metadataContentType) {

            PlaybackMode.Live.value -> {
                val nielsenId = metadata.getProperty(PlaybackProperty.NIELSEN_ID) as? String ?: ""
                val externalTrackingId = metadata.getProperty(PlaybackProperty.EXTERNAL_TRACKING_ID) as? String ?: ""
                val playbackId = metadata.getProperty(PlaybackProperty.PLAYBACK_ID) as? String ?: ""
                val channelName = metadata.getProperty(PlaybackProperty.CHANNEL_NAME) as? String ?: ""

                val contentMetadata = NielsenMetadata.LiveStreamMetadata(
                    appId = nielsenId,
                    trackingId = externalTrackingId,
                    sourceId = channelName,
                    sfCode = playbackId,
                )
                // Every branch keys the session on PLAYBACK_ID, which onAction compares to decide
                // whether to replace the session.
                return NielsenSession(
                    contentId = metadata.getProperty(PlaybackProperty.PLAYBACK_ID) as? String ?: "",
                    metadata = contentMetadata,
                )
            }

            PlaybackMode.LiveOnDemand.value -> {
                val appId = metadata.getProperty(PlaybackProperty.EXTERNAL_TRACKING_ID) as? String ?: ""
                val appVersion = metadata.getProperty(PlaybackProperty.NIELSEN_ID) as? String ?: ""
                val assetId = metadata.getProperty(PlaybackProperty.BRAND_NAME) as? String ?: ""
                val oclc = metadata.getProperty(PlaybackProperty.ODC_ID) as? String ?: ""
                val length = metadata.getProperty(PlaybackProperty.SERIES_TITLE) as? String ?: ""
                val type = (metadata.getProperty(PlaybackProperty.DURATION) as? Number)?.toLong() ?: 0L
                val publisherId = metadata.getProperty(PlaybackProperty.CANONICAL_URL) as? String ?: ""

                val contentMetadata = NielsenMetadata.LiveOnDemandMetadata(
                    appId = appId,
                    appVersion = appVersion,
                    assetId = assetId,
                    oclc = oclc,
                    tpProgramId = length,
                    type = type,
                    publisherId = publisherId,
                )

                return NielsenSession(
                    contentId = metadata.getProperty(PlaybackProperty.PLAYBACK_ID) as? String ?: "",
                    metadata = contentMetadata,
                )
            }

            else -> {
                val appId = metadata.getProperty(PlaybackProperty.EXTERNAL_TRACKING_ID) as? String ?: ""
                val appName = metadata.getProperty(PlaybackProperty.NIELSEN_ID) as? String ?: ""
                val appVersion = metadata.getProperty(PlaybackProperty.PLAYBACK_ID) as? String ?: ""
                val assetId = metadata.getProperty(PlaybackProperty.TITLE) as? String ?: ""
                // Any Number is accepted and truncated by toLong, so 12.9 becomes 12.
                val type = (metadata.getProperty(PlaybackProperty.DURATION) as? Number)?.toLong() ?: 0L
                val publisherId = metadata.getProperty(PlaybackProperty.CANONICAL_URL) as? String ?: ""
                val assetName = metadata.getProperty(PlaybackProperty.BRAND_NAME) as? String ?: ""
                // tpProgramId falls back to TITLE when PARENT_TITLE is absent, and stays null if
                // both are missing or not Strings.
                val tpProgramId = (metadata.getProperty(PlaybackProperty.PARENT_TITLE)
                    ?: metadata.getProperty(PlaybackProperty.TITLE)) as? String

                val contentMetadata = NielsenMetadata.ContentMetadata2(
                    appId = appId,
                    appName = appName,
                    assetName = assetName,
                    appVersion = appVersion,
                    tpProgramId = tpProgramId,
                    assetId = assetId,
                    type = type,
                    publisherId = publisherId,
                )

                return NielsenSession(
                    contentId = metadata.getProperty(PlaybackProperty.PLAYBACK_ID) as? String ?: "",
                    metadata = contentMetadata,
                )
            }
        }
    }

    override fun onAction(action: PlayerAction) {
        val session = when (action) {
            is PlayerAction.UpdateMetadata -> {
                buildSession(action.assetMetadata)
            }
            is PlayerAction.PreparePlayback -> {
                buildSession(action.request.properties)
            }
            is PlayerAction.StartPlayback -> {
                buildSession(action.request.properties)
            }
            is PlayerAction.Destroy -> {
                destroySession("PlayerAction.Destroy")
                return
            }
            else -> {
                return
            }
        }

        // Only replace the session when the content id changed.
        val currentSession = currentSession.value
        // A new session is built on every matching action, but it replaces the current one only
        // when PLAYBACK_ID differs. Repeated UpdateMetadata for the same content keeps the started
        // and sent state.
        if (currentSession?.contentId != session.contentId) {
            // destroy previous session
            currentSession?.end2("NEW_SESSION")
            // The old session is ended before the new one is published.
            this.currentSession.update { session }
        }
    }

    override fun onContentEvent(event: PlayerEvent2, payload: MediaEventPayload) {
        when (event) {
            PlayerEvent2.CONTENT_BEGIN -> {
                currentSession.value?.start("CONTENT_BEGIN")
            }
            PlayerEvent2.POSITION_CHANGE -> {
                currentSession.value?.onContentPositionChange(payload.playerInfoPayload.position)
            }
            PlayerEvent2.STALL_STARTED -> {
                currentSession.value?.stop2("STALL_STARTED")
            }
            PlayerEvent2.RESUME, PlayerEvent2.STALL_ENDED -> {
                currentSession.value?.resume(event.name)
            }
            PlayerEvent2.PAUSE -> {
                currentSession.value?.stop2("PAUSE")
            }
            PlayerEvent2.CONTENT_SWITCH,
            PlayerEvent2.STOP,
            PlayerEvent2.CONTENT_COMPLETE -> {
                // only end the session the event belongs to
                val eventContentId = payload.contentInfoPayload?.contentResource?.contentId
                // If the payload carries no content id and there is no session, both sides are
                // null. destroySession then runs and does nothing.
                if (eventContentId == currentSession.value?.contentId) {
                    destroySession(event.name)
                }
            }
            else -> {
                // ignore
            }
        }
    }

    private fun destroySession(entryPoint: String) {
        // end2 sends nothing for a session that never started.
        currentSession.value?.end2("DESTROY_SESSION:$entryPoint")
        currentSession.update { null }
    }

    /**
     * Represents one playback session identified by [contentId].
     */
    private inner class NielsenSession(
        val contentId: String,
        private val metadata: NielsenMetadata.ContentBase,
    ) {

        /** Non-null while an ad break is in progress. */
        private var adMetadata by atomicDelegate<NielsenMetadata.AdNielsenMetadata?>(null)

        private val started = AtomicBoolean(false)
        private val metadataSent = AtomicBoolean(false)

        // -1 marks that no position has been tracked yet
        private val lastContentPosition = AtomicLong(-1L)

        private val lastAdPosition = AtomicLong(-1L)

        fun start(entryPoint: String) {
            // play and the first metadata are sent once per session, whichever of CONTENT_BEGIN or
            // AD_START comes first.
            if (started.getAndSet(true)) {
                return
            }
            // Because this when is an expression, it must cover every ContentBase subtype.
            val channelName = when (metadata) {
                is NielsenMetadata.ContentMetadata2 -> metadata.sourceId
                is NielsenMetadata.LiveStreamMetadata -> metadata.sourceId
                is NielsenMetadata.LiveOnDemandMetadata -> metadata.sourceId
            }
            logger.activeSink()?.logWarning(null) {
                "[PLAY][$entryPoint] Sending play event with channel $channelName"
            }
            adapter.play(channelName)
            sendMetadata(metadata, "SESSION_START:$entryPoint")
        }

        fun resume(entryPoint: String) {
            // Metadata is reloaded only after a stop, and only for a started session. During an ad
            // break the ad metadata wins over content metadata.
            if (!started.get() || metadataSent.get()) {
                return
            }
            val activeMetadata = adMetadata ?: metadata
            sendMetadata(activeMetadata, "SESSION_RESUME:$entryPoint")
        }

        fun stop2(entryPoint: String) {
            // stop is sent at most once per metadata load. A stop with no loaded metadata does
            // nothing.
            if (!metadataSent.getAndSet(false)) {
                return
            }
            logger.activeSink()?.logWarning(null) {
                "[STOP][$entryPoint] Sending stop event"
            }
            adapter.stop()
        }

        fun end2(entryPoint: String) {
            // The stop always comes before end.
            if (!started.get()) {
                return
            }
            stop2("SESSION_END")

            logger.activeSink()?.logWarning(null) {
                "[END][$entryPoint] Sending end event"
            }
            adapter.end()
        }

        // ---- Content position tracking ----

        /**
         * Called on every [PlayerEvent2.POSITION_CHANGE] during content playback.
         * Finishes an ad that is still open, then tracks the new content position.
         */
        fun onContentPositionChange(positionInMs: Long?) {
            if (!ensureStarted("CONTENT_POSITION_CHANGE")) {
                return
            }
            // ad roll should be ended by player event listener
            // this is just a recovery if we miss such events
            finishAd("CONTENT_POSITION_CHANGE_MISSING_AD_ROLL_END")
            trackPosition(positionInMs, lastContentPosition, "SESSION_CONTENT_POSITION")
        }

        /**
         * Called for every [AdEvent.AD_PLAYBACK_POSITION_CHANGE]
         * Ignored when no session is active or no ad metadata is set.
         */
        fun onAdPositionChange(positionInMs: Long?) {
            if (!ensureStarted("AD_POSITION_UPDATE")) {
                return
            }
            // Outside an ad break, ad positions are dropped so they are never reported as ad
            // seconds.
            if (adMetadata == null) {
                return
            }
            trackPosition(positionInMs, lastAdPosition, "SESSION_AD_POSITION")
        }

        fun onAdStart(payload: MediaEventPayload) {
            val isMidRoll = payload.adInfoPayload?.adLoad?.breakType == AdBreakPosition.MidRoll
            // A still-open ad means this is a following ad in the same break, so the previous one
            // gets a stop first.
            val forceStop = adMetadata != null
            // Each ad counts its playhead seconds from 0 again.
            lastAdPosition.set(-1)

            val assetId = metadata.assetId
            val vcid = metadata.appId
            // The ad length is 15 when the player reports no duration.
            val length = payload.playerInfoPayload.duration ?: 15L
            val cmsid = payload.adInfoPayload?.adLoad?.breakType?.value
            val adPlacementId = payload.adInfoPayload?.adId
            val isLive = metadata is NielsenMetadata.LiveStreamMetadata

            val adMetadata = NielsenMetadata.AdNielsenMetadata(
                assetId = assetId,
                vcid = vcid,
                length = length,
                assetName = "Streamly",
                cmsid = cmsid,
                adPlacementId = adPlacementId,
                isLive = isLive,
            )
            // adMetadata is set before start, but start still sends the content metadata. The ad
            // metadata goes out only at the end of this method.
            this.adMetadata = adMetadata

            // start runs before stop2, so on a first mid-roll the content metadata just loaded is
            // stopped before the ad metadata is sent.
            start("AD_START")
            // stop the running session before a mid-roll or a following ad
            if (isMidRoll || forceStop) {
                stop2("AD_START")
            }
            sendMetadata(adMetadata, postfix = "AD_START[${if (isMidRoll) "MIDROLL" else "PREROLL"}]")
        }

        /**
         * Called on [AdEvent.AD_ROLL_END].
         * Clears ad metadata so that subsequent metadata sends fall back to content metadata.
         */
        fun onAdRollEnd() {
            finishAd("AD_ROLL_END")
        }

        // ---- Helpers ----

        /**
         * Checks whether [start] has been called on this session, logging a warning if not.
         *
         * @return `true` if the session is started and tracking can proceed, `false` otherwise.
         */
        private fun ensureStarted(entryPoint: String): Boolean {
            if (!started.get()) {
                logger.activeSink()?.logWarning(null) {
                    "[$entryPoint] Can not track position change for non started session"
                }
                return false
            }
            return true
        }

        /**
         * Resumes the session, then lets [calculateTrackingRange] compute the seconds to report.
         * If the range ends on a new second, it is forwarded to [sendPlayheadPositions]
         * and [positionTracker] is updated accordingly.
         */
        private fun trackPosition(
            positionInMs: Long?,
            positionTracker: AtomicLong,
            entryPoint: String,
        ) {
            // stop2 clears metadataSent on pause or stall, so resume reloads the active metadata
            // before the next playhead seconds go out.
            resume(entryPoint)
            val playheadPositionsToTrack = calculateTrackingRange(
                positionInMs,
                positionTracker.get(),
            )
            if (playheadPositionsToTrack != null) {
                // if seconds of playhead position are different send an update
                if (playheadPositionsToTrack.last != positionTracker.getAndSet(playheadPositionsToTrack.last)) {
                    sendPlayheadPositions(playheadPositionsToTrack, entryPoint)
                }
            }
        }

        /**
         * If an ad is active, stops it and sends the content metadata again; then clears [adMetadata].
         */
        private fun finishAd(entryPoint: String) {
            if (adMetadata != null) {
                // continue with existing metadata (content, etc)
                stop2(entryPoint)
                sendMetadata(metadata, entryPoint)
            }
            adMetadata = null
        }

        /**
         * Marks metadata as sent and passes [metadata] of an ad or content to [adapter].
         */
        private fun sendMetadata(metadata: NielsenMetadata, postfix: String) {
            // The flag is set before the adapter call, so stop2 and resume treat the metadata as
            // loaded from here on.
            metadataSent.set(true)
            logger.activeSink()?.logWarning(null) {
                "[LOAD_METADATA][$postfix] Sending metadata update $metadata"
            }
            adapter.loadMetadata(metadata)
        }

        /**
         * Sends a Nielsen "playhead position" update for each second in [positionsRange].
         *
         * @param positionsRange The range of second values to report.
         * @param entryPoint Caller identifier for log context.
         */
        private fun sendPlayheadPositions(positionsRange: LongRange?, entryPoint: String) {
            positionsRange?.forEach { position ->
                logger.activeSink()?.logWarning(null) {
                    "[PLAYHEAD_POSITION][$entryPoint] Sending position update $position"
                }
                adapter.playheadPosition(position)
            }
        }

        private fun calculateTrackingRange(millis: Long?, lastPositionInSeconds: Long?): LongRange? {
            // A null or negative position gives null, so the tracker keeps its old value and
            // nothing is sent.
            if (millis != null && millis >= 0) {
                val newPositionInSeconds = TimeUnit.MILLISECONDS.toSeconds(millis)

                val gap = abs((lastPositionInSeconds ?: 0L) - newPositionInSeconds)

                // Branch order matters: a jump of more than 5 s reports only the new second, even
                // on the first update. From -1 at 10200 ms the gap is 11, so the range is 10..10,
                // not 0..10.
                val posToTrack = when {
                    gap > 5 -> {
                        // catch up to new value
                        LongRange(newPositionInSeconds, newPositionInSeconds)
                    }
                    // On the first update within 5 s, every second from 0 is reported. From -1 at
                    // 3400 ms the new second is 3 and the gap is 4, so the range is 0..3.
                    lastPositionInSeconds == -1L -> {
                        LongRange(0, newPositionInSeconds)
                    }
                    // Moving forward by 1 to 5 s fills in the skipped seconds. From 7 at 9200 ms
                    // the range is 8..9.
                    lastPositionInSeconds != null && lastPositionInSeconds >= 0 && newPositionInSeconds > lastPositionInSeconds -> {
                        LongRange(lastPositionInSeconds + 1, newPositionInSeconds)
                    }
                    else -> {
                        // The same second yields a one-element range. trackPosition then sends
                        // nothing, because its last value equals the tracker.
                        LongRange(newPositionInSeconds, newPositionInSeconds)
                    }
                }

                logger.activeSink()?.logWarning(null) {
                    "[GET_TRACKING_SECONDS] from $millis: gap = $gap, " +
                        "lastTracked = $lastPositionInSeconds, positionToSeconds = $newPositionInSeconds, calculated = $posToTrack"
                }

                return posToTrack
            }

            return null
        }
    }
}
