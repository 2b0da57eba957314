/*
 * Holds one ad-break message: an ad load plus a pod index kept as a Double.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdBreakPayload")
data class JsAdBreakPayload(val adLoad: JsAdBreakPayloadAdLoad, val adPodIndex: Double)
