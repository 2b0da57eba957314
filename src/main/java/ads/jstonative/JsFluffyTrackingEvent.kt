/*
 * Serializable tracking entry in which a missing event decodes as null, while value is always
 * required.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsFluffyTrackingEvent")
data class JsFluffyTrackingEvent(
    val event: String? = null,
    val value: String,
)
