/*
 * Describes the serializable payload for an ad slot that went unfilled: its pod and ad positions,
 * identifiers, load details and error.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only adID and joynAdID are renamed, to the JSON keys adId and joynAdId.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdUnfilledPayload")
data class JsAdUnfilledPayload (
    val adLoad: JsAdUnfilledPayloadAdLoad,
    val adPodIndex: Double,
    @SerialName("adId") val adID: String,
    val adIndex: Double,
    @SerialName("joynAdId") val joynAdID: String,
    val error: JsAdUnfilledPayloadError
)
