/*
 * Carries one overlay ad source's metadata, images, overlay type and VAST data as a single
 * serializable value.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsLoadOverlayAdSourcePayload")
data class JsLoadOverlayAdSourcePayload(
	val adMetadata: JsOverlayAdMetadataClass,
	val images: List<JsImage>,
	val type: JsOverlayAdType,
	val vastMetadata: JsVastMetadata
)
