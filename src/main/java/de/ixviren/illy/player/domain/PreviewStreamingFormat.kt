/*
 * Preview streaming formats, serialized as the lowercase strings "dash" and "hls" instead of their
 * enum names.
 */
package de.ixviren.illy.player.domain

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class PreviewStreamingFormat {
    @SerialName("dash")
    DASH,
    @SerialName("hls")
    HLS
}
