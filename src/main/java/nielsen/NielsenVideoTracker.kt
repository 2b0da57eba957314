/*
 * Turns player and ad callbacks into Nielsen events sent through NielsenTracker, reading content
 * details from JalveRixMetadata. Shared flags decide which events go out: started, stalled, ended,
 * loadedContentId and pendingStop. trackPlay must run first, because buffering, pause, ad-pod
 * reloads and content playheads have no effect until started is set. A livestream pause defers its
 * STOP into pendingStop. The next play, ad load, content load or flushPendingStop sends it, while
 * stop() discards it.
 */
package nielsen

import app.logging.untaggedLogger
import app.teaser2.JalveRixMetadata
import java.text.DecimalFormat
import java.time.Instant
import kotlin.math.max

/**
 * Wrapper around NielsenTracker and the nielsen sdk to simplify usage and state management.
 */
class NielsenVideoTracker(
    private val nielsen: NielsenTracker,
    private val jalveRixMetadata: JalveRixMetadata,
) {
    private val logger by untaggedLogger()

    /**
     * Set only by trackPlay and reset only by clear.
     */
    private var started = false
    /**
     * Set by buffering or pause and cleared by onContentPlay. While it is true, content playheads
     * are dropped.
     */
    private var stalled = false
    /**
     * Id of the content whose metadata was last tracked. Every STOP sets it back to null.
     */
    private var loadedContentId: String? = null
    /**
     * Keeps END from being sent twice until the next content load or clear.
     */
    private var ended = false

    private var pendingStop: NielsenEvent? = null
    /**
     * -1 means no position yet. The logged diff treats it as 0 through max.
     */
    private var lastPosition: Int = -1
    /**
     * Epoch second of the last ad playhead, which limits ad playheads to one per second.
     */
    private var lastPlayHeadTime: Int = -1
    /**
     * Stays true until the first content playhead after a clear.
     */
    private var firstPosition: Boolean = true

    private fun setPendingStop() {
        logger.w { "setPendingStop()" }
        pendingStop = NielsenEvent.createStopEvent(jalveRixMetadata.isLivestream)
    }

    private fun trackEnd() {
        if (ended) return

        logger.w { "Tracking END event" }
        nielsen.track(NielsenEvent.createEndEvent(jalveRixMetadata.isLivestream))
        ended = true
    }

    private fun endAndClear() {
        trackEnd()
        clear()
    }

    private fun loadContentMetadata() {
        // Reset so that a later stop() sends END again for the new content.
        ended = false

        // Sends the deferred stop before the metadata refresh. The stop event already captured
        // isLivestream when it was created.
        trackPendingStop()
        jalveRixMetadata.refresh()

        val contentId = jalveRixMetadata.clipId
        val event = if (jalveRixMetadata.isLivestream) {
            NielsenEvent.createLiveContentEvent(
                jalveRixMetadata.channel,
                contentId = contentId,
                agofCode = jalveRixMetadata.agofCode,
                proMamsContentId = jalveRixMetadata.proMamsContentId,
            )
        } else {
            NielsenEvent.createContentEvent(
                contentId = contentId,
                format = jalveRixMetadata.format ?: "Not set",
                title = jalveRixMetadata.videoName,
                length = DecimalFormat("#0").format(jalveRixMetadata.clipLength),
                url = jalveRixMetadata.url,
                channel = jalveRixMetadata.channel,
                proMamsContentId = jalveRixMetadata.proMamsContentId,
                agofCode = jalveRixMetadata.agofCode,
            )
        }

        // Switching to different content stops the previously loaded one
        if (loadedContentId != null && loadedContentId != contentId) {
            // For example, with "A" loaded and "B" arriving, a STOP goes out before the CONTENT
            // event for "B".
            trackStop("CONTENT LoadMetadata")
        }
        loadedContentId = contentId

        logger.w { "Tracking CONTENT LoadMetadata event" }
        nielsen.track(event)
    }

    private fun clearPendingStop() {
        pendingStop = null
    }

    private fun trackPendingStop() {
        pendingStop?.let {
            logger.w { "trackPendingStop($it)" }
            nielsen.track(it)
            // Forgetting the content means the next load of a different id sends no second STOP.
            loadedContentId = null
        }

        clearPendingStop()
    }

    private fun trackStop(entryPoint: String) {
        logger.w { "Tracking STOP event due to $entryPoint" }
        nielsen.track(NielsenEvent.createStopEvent(jalveRixMetadata.isLivestream))
        loadedContentId = null
    }

    fun clear() {
        logger.w { "clear()" }
        clearPendingStop()
        stalled = false
        lastPosition = -1
        lastPlayHeadTime = -1
        started = false
        loadedContentId = null
        ended = false
        firstPosition = true
    }

    fun onAdCompleted() {
        // Sends a final ad playhead, then a STOP, whether or not play was tracked.
        trackAdPlayHead()
        trackStop("Ad Completed")
    }

    fun onAdPodCompleted() {
        // Resetting both values guarantees the next playhead differs from the stored one and is
        // tracked.
        lastPosition = -1
        lastPlayHeadTime = -1
        if (started) {
            logger.w { "onAdPodCompleted()" }
            loadContentMetadata()
        }
    }

    fun trackAdPlayHead() {
        // Uses wall-clock epoch seconds, not the ad's own position.
        val position = Instant.now().epochSecond.toInt()

        if (lastPlayHeadTime != position) {
            logger.w { "Tracking AD PlayHeadPosition event (adPosition:$position, diff:${position - max(lastPlayHeadTime, 0)})" }
            lastPlayHeadTime = position
            nielsen.track(NielsenEvent.createPlayHeadPositionEvent(position, jalveRixMetadata.isLivestream))
        }
    }

    fun flushPendingStop() {
        trackPendingStop()
    }

    fun loadAdMetadata(duration: Int, adId: String?, rollName: String?) {
        trackPendingStop()
        val event =
            NielsenEvent.createAdEvent(
                contentId = jalveRixMetadata.clipId,
                format = jalveRixMetadata.format ?: "Not set",
                videoTitle = jalveRixMetadata.videoName,
                videoLength = duration.toString(),
                channelName = "Vidora",
                proMamsContentId = jalveRixMetadata.proMamsContentId,
                agofCode = jalveRixMetadata.agofCode,
                customAssetId = rollName,
                assetId = adId,
                isLivestream = jalveRixMetadata.isLivestream,
            )
        // The channel name is fixed and the duration is sent as text.
        logger.w { "Tracking AD LoadMetadata event (duration: $duration, adId: $adId, rollName: $rollName, event: $event)" }
        nielsen.track(event)
    }

    fun trackPlay() {
        trackPendingStop()
        if (!started) {
            logger.w { "Tracking PLAY event" }
            nielsen.track(
                NielsenEvent.createPlayEvent(
                    configuration = nielsen.getConfiguration().playMetadata(),
                    isLivestream = jalveRixMetadata.isLivestream,
                ),
            )
            // Stays true until clear, so later calls send no further PLAY.
            started = true
        }
    }

    fun onBuffering() {
        if (started && !stalled) {
            // Sends only one STOP per stall, until onContentPlay clears the flag.
            stalled = true
            trackStop("Content buffering")
        }
    }

    fun onPause() {
        if (started && !ended) {
            if (jalveRixMetadata.isLivestream) {
                // livestream stops are deferred and sent later as a pending stop
                setPendingStop()
            } else {
                trackStop("Content Pause")
            }
            // Blocks content playheads until onContentPlay runs.
            stalled = true
        }
    }

    fun onContentPlay() {
        logger.w { "onContentPlay()" }
        // loadContentMetadata calls trackPendingStop again, and that second call finds nothing
        // pending.
        trackPendingStop()
        loadContentMetadata()
        stalled = false
    }

    fun trackContentPlayHead(positionInSeconds: Int) {
        if (!started || stalled) {
            return
        }
        // Livestreams report epoch seconds and ignore the player position.
        val position = if (jalveRixMetadata.isLivestream) Instant.now().epochSecond.toInt() else positionInSeconds

        if (position != lastPosition) {
            logger.w { "Tracking CONTENT PlayHeadPosition event (position=$position, diff: ${position - max(lastPosition, 0)})" }

            // On a fresh VOD start, position 0 is reported before position 1.
            val isFirstPositionAfterStart = firstPosition && !jalveRixMetadata.isLivestream && jalveRixMetadata.getResumePosition() == 0L && position == 1
            // Cleared before the nested call so that the call cannot recurse again.
            firstPosition = false
            lastPosition = position
            // For a fresh VOD whose first report is 1, this nested call tracks 0, and then 1 is
            // tracked below.
            if (isFirstPositionAfterStart) {
                trackContentPlayHead(0)
            }
            nielsen.track(NielsenEvent.createPlayHeadPositionEvent(position, jalveRixMetadata.isLivestream))
        }
    }

    fun stop() {
        // Sends END once, then resets all state. A pending livestream stop is discarded without
        // being sent.
        if (!ended) {
            endAndClear()
        }
        clearPendingStop()
    }
}
