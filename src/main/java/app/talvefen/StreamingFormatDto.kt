/*
 * Wire form of the streaming format, serialized as lowercase "hls" or "dash".
 */
package app.talvefen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omniplayer.joyn.internal.StreamingFormatDto")
enum class StreamingFormatDto {
    @SerialName("hls")
    HLS,

    @SerialName("dash")
    DASH,
}
