/*
 * Holds a decoded ad quartile event; @SerialName maps JSON keys like adId and assetUri onto
 * differently cased properties, and every numeric field decodes as Double.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The five leading fields lack defaults, so decoding fails without them; the others become null
 * when their key is absent.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdQuartilePayload")
data class JsAdQuartilePayload(
    val adLoad: JsAdQuartilePayloadAdLoad,
    val adPodIndex: Double,
    @SerialName("adId")
    val adID: String,
    val adIndex: Double,
    @SerialName("joynAdId")
    val joynAdID: String,
    @SerialName("assetUri")
    val assetURI: String? = null,
    val bundle: String? = null,
    @SerialName("descriptionUrl")
    val descriptionURL: String? = null,
    val duration: Double? = null,
    val isMuted: Boolean? = null,
    val limitAdTrackingEnabled: Boolean? = null,
    val position: Double? = null,
    val volume: Double? = null,
)
