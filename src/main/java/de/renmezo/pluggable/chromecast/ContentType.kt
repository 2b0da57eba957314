/*
 * Kind of content to play; it serializes as "live" or "vod", independent of the constant names.
 */
package de.renmezo.pluggable.chromecast

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ContentType {
    @SerialName("live")
    LiveStream,
    @SerialName("vod")
    VideoOnDemand
}
