/*
 * Pairs a used source's URL with its MIME type as one serializable value; both fields are required
 * when decoding.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsSourcesLoadedPayloadUsedSource")
data class JsSourcesLoadedPayloadUsedSource(
    val mimeType: JsMIMEType,
    val url: String
)
