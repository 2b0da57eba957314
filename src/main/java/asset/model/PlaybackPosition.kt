package asset.model

import java.time.Instant
import kotlin.time.Duration

/**
 * Sealed: exhaustive when must handle Linear and Live. Example: a DVR stream seeked 30 s back
 * gives behindLiveEdgeOffset = 30 s, isSeeked = true; a linear stream with 5 s latency gives 5 s,
 * isSeeked = false.
 */
sealed interface PlaybackPosition {
    /**
     * A simple [Duration] offset is used for [elapsedTime] measured from the stream's
     * start.
     **/
    data class Linear(val elapsedTime: Duration) : PlaybackPosition

    /**
     * Describes the presentation timeline for live broadcast streams.
     *
     * For DVR media streaming: The [isSeeked] state is used to track
     * a seeked presentation position. In this state, the [behindLiveEdgeOffset]
     * refers to the delta between player live-edge and currently seeked position.
     *
     * For Linear streams: The [behindLiveEdgeOffset] refers to the 'Latency' of the stream. The [isSeeked] state will always be false.
     *
     * @param currentTimestamp The absolute UTC time (epoch) of the current playback position in the stream.
     * @param behindLiveEdgeOffset The latency of the stream (for linear streams), or the
     * delta between player live-edge and currently seeked (for DVR streams) - i.e. the distance in time from the most recently available
     * presentation time of the seek-able window.
     * @param isSeeked flag to indicate whether the user has seeked from the stream's live edge. Always false for linear streams.
     */
    data class Live(val currentTimestamp: Instant, val behindLiveEdgeOffset: Duration, val isSeeked: Boolean) :
        PlaybackPosition
}
