/*
 * Serializable ad record holding load data, pod and ad indices, and two string identifiers.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdPayload")
data class JsAdPayload (
    val adLoad: JsAdPayloadAdLoad,
    val adPodIndex: Double,
    @SerialName("adId")
    val adID: String,
    val adIndex: Double,
    @SerialName("joynAdId")
    val joynAdID: String
)
