/*
 * Holds a partly filled SDK configuration for kotlinx.serialization, in which any setting may be
 * left out.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsPartialSDKConfiguration")
data class JsPartialSDKConfiguration(
	val bllVariant: JsBusinessLogicLibraryVariant? = null,
	val debounceTime: Double? = null,
	val enableEarlyAdPrefetchWithNotification: Boolean? = null,
	@SerialName("enableOmSdkWebIntegration")
	val enableOmSDKWebIntegration: Boolean? = null,
	val featureFlags: Map<String, JsFeatureFlag>? = null,
	val httpTimeout: Double? = null,
	@SerialName("libraryCdnBaseUrl")
	val libraryCDNBaseURL: String? = null,
	val sdkLifecycleTimeToLive: Double? = null,
	val supportsCutinAd: Boolean? = null,
	val supportsPauseAd: Boolean? = null,
	val vastTrackingMethod: JsVastTrackingMethod? = null
)
