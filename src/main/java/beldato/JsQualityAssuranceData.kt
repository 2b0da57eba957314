/*
 * Serializable bundle of optional overrides; each field defaults to null, so absent keys decode as
 * null, and three fields map to differently-cased keys.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsQualityAssuranceData")
data class JsQualityAssuranceData (
    val adLoadOverride : JsAdLoadOverrideClass? = null,
    @SerialName("adServerOverrideUrl")
    val adServerOverrideURL : String? = null,
    @SerialName("creativeId")
    val creativeID : String? = null,
    @SerialName("overlayAdOverrideUrl")
    val overlayAdOverrideURL : String? = null,
    val showroom : String? = null
)
