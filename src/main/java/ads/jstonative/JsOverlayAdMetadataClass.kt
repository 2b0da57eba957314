/*
 * Describes overlay ad metadata, mapping the serialized keys adId and clickThroughUrl to
 * differently cased properties.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only adId is required, and the other two fields become null when absent.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsOverlayAdMetadataClass")
data class JsOverlayAdMetadataClass (
    @SerialName("adId")
    val adID: String,
    @SerialName("clickThroughUrl")
    val clickThroughURL: String? = null,
    val suggestedDuration: Double? = null
)
