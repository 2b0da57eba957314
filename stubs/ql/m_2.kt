// Stand-in for the minified ExoPlayer name ql.m_2 (DefaultLoadControl of the ExoPlayer version the code was
// written against, whose shouldContinueLoading took position, buffered duration and speed). Hands on to the
// served androidx.media3 DefaultLoadControl; the player asks the Parameters form, which goes through the
// three-value form so that a subclass's override of it is the one that decides.
package ql

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

open class m_2(
    allocator: DefaultAllocator,
    minBufferMs: Int,
    maxBufferMs: Int,
    bufferForPlaybackMs: Int,
    bufferForPlaybackAfterRebufferMs: Int,
    targetBufferBytes: Int,
    prioritizeTimeOverSizeThresholds: Boolean,
    backBufferDurationMs: Int,
    retainBackBufferFromKeyframe: Boolean,
) : DefaultLoadControl(
    allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
    targetBufferBytes, prioritizeTimeOverSizeThresholds, backBufferDurationMs, retainBackBufferFromKeyframe,
) {
    private var parameters: LoadControl.Parameters? = null

    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        this.parameters = parameters
        return shouldContinueLoading(parameters.playbackPositionUs, parameters.bufferedDurationUs, parameters.playbackSpeed)
    }

    override fun shouldContinueLoading(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        val current = parameters
        return super.shouldContinueLoading(
            if (current != null && current.playbackPositionUs == playbackPositionUs &&
                current.bufferedDurationUs == bufferedDurationUs && current.playbackSpeed == playbackSpeed
            ) current else LoadControl.Parameters(
                androidx.media3.exoplayer.analytics.PlayerId.UNSET, androidx.media3.common.Timeline.EMPTY,
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId(Any()),
                playbackPositionUs, bufferedDurationUs, playbackSpeed, false, false,
                androidx.media3.common.C.TIME_UNSET, androidx.media3.common.C.TIME_UNSET,
            )
        )
    }
}
