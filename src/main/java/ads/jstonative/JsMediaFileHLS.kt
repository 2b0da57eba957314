/*
 * Pairs a media URL with its JsMIMEType as a serializable record in which both fields are
 * required.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsMediaFileHLS")
data class JsMediaFileHLS (
    val mimeType: JsMIMEType,
    val url: String
)
