/*
 * Serializable fallback image with string height and width, a sourceUrl address, and optional
 * altText defaulting to null.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JsFluffyIconClickFallbackImage(
	val altText: String? = null,
	val height: String,
	@SerialName("sourceUrl")
	val sourceURL: String,
	val width: String,
)
