/*
 * Forwards the buffer durations, some fixed extra arguments and a DefaultAllocator of 65536-byte
 * allocations to the superclass. It also adds a mutable flag that can veto the superclass's
 * continue-loading decision.
 */
package media.buffering

import ql.m_2
import androidx.media3.exoplayer.upstream.DefaultAllocator

class BufferingLoadControl(
    minBufferMs: Int = 50_000,
    maxBufferSizeMs: Int = 50_000,
    bufferForPlaybackMs: Int = 2500,
    backBufferDurationMs: Int = 0,
    bufferForPlaybackAfterRebufferMs: Int = 5000
) : m_2(
    DefaultAllocator(
        true,
        65536
    ),
    minBufferMs,
    maxBufferSizeMs,
    bufferForPlaybackMs,
    bufferForPlaybackAfterRebufferMs,
    -1,
    false,
    backBufferDurationMs,
    false
) {
    // When false, loading stops regardless of the buffer state
    var continueLoading: Boolean = true

    /**
     * The flag is checked first, so when it is false the superclass is never consulted.
     */
    override fun shouldContinueLoading(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        return continueLoading && super.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
    }
}
