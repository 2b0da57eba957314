/*
 * Runs one Nielsen measurement session for playback, using flags that decide which events reach
 * the tracker. start sends a play event once per reset cycle, then sends a content start event and
 * keeps it. Pause, resume, position and ad calls only emit events while that start event exists.
 * An ad break stops the content, sends an ad event and switches resume between re-sending the ad
 * event and the content event. endSession sends an end event and drops the start event, and reset
 * also lets the play event be sent again.
 */
package tracking.playback

import java.time.Instant
import nielsen.NielsenEvent
import nielsen.NielsenTracker

class NielsenSessionTracker(
    private val nielsenTracker: NielsenTracker,
    private val metadata: TrackingMetadata
) {

    /**
     * Set by sendLoadEvent and cleared only by reset, so endSession followed by start does not
     * repeat the play event.
     */
    private var loadSent = false
    private var adActive = false
    /**
     * Non-null means a session is running; resume sends this same object again after a pause.
     */
    private var startEvent: NielsenEvent? = null
    private var adEvent: NielsenEvent? = null
    /**
     * A value of -1 means no position has been sent yet, so the first update after start always
     * emits, even at position 0.
     */
    private var lastPosition = -1
    private var paused = true

    fun interface SessionTrackerFactory {
        fun create(metadata: TrackingMetadata): NielsenSessionTracker
    }

    /**
     * A null flag counts as a VOD stream.
     */
    private val isLiveStream: Boolean
        get() = metadata.isLiveStream == true

    private fun sendStartEvent() {
        val event: NielsenEvent = if (isLiveStream) {
            NielsenEvent.createLiveContentEvent(
                tvBrand = metadata.tvBrand,
                clientContentId = metadata.clipId,
                agofLiveCode = metadata.agofCode,
                proMamsContentId = metadata.proMamsContentId,
            )
        } else {
            NielsenEvent.createContentEvent(
                clientContentId = metadata.clipId,
                subbrand = metadata.formatName,
                episodeNumber = metadata.videoName,
                length = metadata.duration,
                cempID = null,
                tvBrand = metadata.tvBrand,
                proMamsContentId = metadata.proMamsContentId,
                agofVodCode = metadata.agofCode,
            )
        }
        nielsenTracker.track(event)
        startEvent = event
    }

    private fun sendLoadEvent() {
        // Makes repeated start calls send the play event only once.
        if (loadSent) return
        val appId = nielsenTracker.configuration.appId
        val event = NielsenEvent.createPlayEvent(appId, isLiveStream)
        nielsenTracker.track(event)
        loadSent = true
    }

    fun startAd(rollName: String?, adId: String?, adDuration: Long?) {
        // Before start, only the flag is set and adEvent stays null, so resume sends no ad event
        // for that break.
        if (startEvent != null) {
            // Stops the content first, so the stop event goes out before the ad event.
            if (!paused) {
                pause()
            }
            adEvent = NielsenEvent.createAdEvent(
                clientContentId = metadata.clipId,
                subbrand = metadata.formatName,
                episodeNumber = metadata.videoName,
                length = adDuration?.toString() ?: "15",
                cempID = "Streamvale",
                proMamsContentId = metadata.proMamsContentId,
                agofVodCode = metadata.agofCode,
                rollName = rollName,
                adId = adId,
                liveStream = isLiveStream,
            ).also { track(it) }
        }
        // Set even when no session exists, which stops a later resume from re-sending the content
        // event until the flag is cleared.
        adActive = true
    }

    fun endAd() {
        adEvent?.let { event ->
            if (adActive) {
                // Moves the playhead to the ad length unless it is already there: a length of "30"
                // with lastPosition 12 calls updatePosition(30). A non-numeric length is skipped.
                event.length?.toLongOrNull()?.let { length ->
                    if (lastPosition.toLong() != length) updatePosition(length)
                }
            }
        }
        adActive = false
        adEvent = null
        // Sends a stop only while a session exists; resume then re-sends the content event because
        // adActive is now false.
        pause()
    }

    fun stopAd() {
        adActive = false
        pause()
    }

    /**
     * Unlike stopAd, this sends no stop event and leaves paused unchanged.
     */
    fun clearAdActive() {
        adActive = false
    }

    fun endSession() {
        // Makes repeated calls harmless: only the first call after start sends an end event.
        if (startEvent == null) return
        startEvent = null
        lastPosition = -1
        paused = true
        track(NielsenEvent.createEndEvent(isLiveStream))
    }

    fun reset() {
        endSession()
        loadSent = false
        adActive = false
    }

    fun start() {
        // For trailers, startEvent stays null, so every later event-sending call is a no-op.
        if (metadata.isTrailer) return
        lastPosition = -1
        paused = false
        sendLoadEvent()
        sendStartEvent()
    }

    fun pause() {
        if (startEvent == null) return
        track(NielsenEvent.createStopEvent(isLiveStream))
        paused = true
    }

    fun updatePosition(position: Long) {
        if (!loadSent) return
        if (startEvent == null) return
        // Live streams report wall-clock time instead of the player position
        val positionSeconds = (if (isLiveStream) Instant.now().epochSecond else position).toInt()
        // Drops repeats, so two updates that resolve to the same second send one event.
        if (positionSeconds != lastPosition) {
            track(NielsenEvent.createPlayHeadPositionEvent(positionSeconds, isLiveStream))
            lastPosition = positionSeconds
        }
    }

    fun resume() {
        // Only re-sends after a pause, and an active ad takes precedence: the content event is
        // skipped while adActive is true.
        if (adEvent != null && adActive && paused) {
            track(adEvent!!)
        }
        if (startEvent != null && paused && !adActive) {
            track(startEvent!!)
        }
        paused = false
    }

    private fun track(event: NielsenEvent) {
        nielsenTracker.track(event)
    }

    /**
     * onResume and onPause are plain aliases for resume and pause.
     */
    fun onResume() {
        resume()
    }

    fun onPause() {
        pause()
    }
}
