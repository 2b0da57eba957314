/*
 * Serializable DASH media file made of a MIME type and a URL, both required when decoding.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsMediaFileDASH")
data class JsMediaFileDASH(
    val mimeType: JsMIMEType,
    val url: String
)
