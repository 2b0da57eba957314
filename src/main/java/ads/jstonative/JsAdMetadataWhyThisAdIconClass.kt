/*
 * Holds "why this ad" icon data for kotlinx.serialization, mapping the JSON keys clickThroughUrl
 * and sourceUrl onto URL-cased properties, with size and position kept as strings.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only altText and iconClickFallbackImage may be absent, and decoding fails if any other key is
 * missing.
 */
@Serializable
@SerialName("com.example.omni.ads.client.internal.jstonative.JsAdMetadataWhyThisAdIconClass")
data class JsAdMetadataWhyThisAdIconClass (
    val altText: String? = null,
    @SerialName("clickThroughUrl")
    val clickThroughURL: String,
    val height: String,
    val iconClickFallbackImage: JsFluffyIconClickFallbackImage? = null,
    @SerialName("sourceUrl")
    val sourceURL: String,
    val width: String,
    val xPosition: String,
    val yPosition: String
)
