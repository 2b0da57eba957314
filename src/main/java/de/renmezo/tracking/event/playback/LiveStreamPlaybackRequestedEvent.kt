package de.renmezo.tracking.event.playback

import de.renmezo.tracking.event.BaseTrackingEvent

/**
 * A live stream asked for from a lane (the live lane's channel cards): which stream and programme, where the card sat
 * in its lane, and on which screen. Values that are missing are left out.
 */
class LiveStreamPlaybackRequestedEvent(
    streamName: String?,
    programGenre: String?,
    programName: String?,
    streamId: String?,
    playbackLength: Long?,
    position: Int?,
    context: String?,
    displayPosition: Int?,
    laneEntryPoint: String?,
    resultsCount: Int?,
    screenName: String?,
) : BaseTrackingEvent() {

    init {
        putAllIfNotNull(
            "stream_name" to streamName,
            "program_genre" to programGenre,
            "program_name" to programName,
            "stream_id" to streamId,
            "playback_length" to playbackLength,
            "position" to position,
            "context" to context,
            "display_position" to displayPosition,
            "lane_entry_point" to laneEntryPoint,
            "results_count" to resultsCount,
            "screen_name" to screenName,
        )
    }

    override fun getName(): String = "Livestream Playback Requested"
}
