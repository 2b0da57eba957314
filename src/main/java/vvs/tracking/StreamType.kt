/*
 * Mirrors the ConvivaTracker stream type, and toSdkStreamType maps each of the three values to the
 * ConvivaTracker value of the same name.
 */
package vvs.tracking

import conviva.ConvivaTracker

@Deprecated("TODO: PT-1124 get rid of this after conviva is totally removed")
enum class StreamType {
    LiveStream,
    VideoOnDemand,
    Unknown;

    fun toSdkStreamType() = when (this) {
        LiveStream -> ConvivaTracker.StreamType.LiveStream
        VideoOnDemand -> ConvivaTracker.StreamType.VideoOnDemand
        Unknown -> ConvivaTracker.StreamType.Unknown
    }
}
