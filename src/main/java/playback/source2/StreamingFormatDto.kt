/*
 * Streaming format written into the request JSON as the lowercase names "hls" and "dash".
 */
package playback.source2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.playback.source.internal.StreamingFormatDto")
internal enum class StreamingFormatDto {
    @SerialName("hls")
    HLS,

    @SerialName("dash")
    DASH,
}
