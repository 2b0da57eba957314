/*
 * Carries context data as a kotlinx.serialization model; only country and somqueryIntegrationID
 * lack defaults, so input must supply them, while every other field falls back to null.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsContextData")
public data class JsContextData(
    @SerialName("b2bContext")   val b2BContext: String? = null,
    val bundle: String? = null,
    val country: JsCountry,
    @SerialName("descriptionUrl")   val descriptionURL: String? = null,
    val nonceString: String? = null,
    @SerialName("referrerUrl")   val referrerURL: String? = null,
    @SerialName("somqueryIntegrationId")   val somqueryIntegrationID: String,
    @SerialName("storeId")   val storeID: String? = null,
    @SerialName("storeUrl")   val storeURL: String? = null,
    val supportsWhyThisAd: Boolean? = null,
    val utmParameters: UtmParameters? = null
)
