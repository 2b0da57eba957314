/*
 * Maps on-demand streams to the "asset" path segment and every other stream type to "channel".
 */
package app.talvefen

import media.playback.payload.StreamType

class StreamTypeMapper {
    fun toPathSegment(input: StreamType): String {
        return when (input) {
            StreamType.OnDemand -> "asset"
            else -> "channel"
        }
    }
}
