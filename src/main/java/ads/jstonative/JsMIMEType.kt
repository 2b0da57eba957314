/*
 * Enum of two streaming MIME types; each entry serializes as its MIME string and exposes the same
 * string through mimeType.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsMIMEType")
enum class JsMIMEType(val mimeType: String) {
    /**
     * Each serial name matches its mimeType argument, so the encoded form and the property agree.
     */
    @SerialName("application/dash+xml")
    ApplicationDashXML("application/dash+xml"),

    @SerialName("application/x-mpegURL")
    ApplicationXMPEGURL("application/x-mpegURL");
}
