/*
 * Serializable immutable value describing an image by its size, overlay placement, type and URL,
 * with both dimensions as Double.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.omni.ads.client.internal.jstonative.JsImage")
data class JsImage(
    val height: Double,
    val placement: JsOverlayAdPlacement,
    val type: String,
    val url: String,
    val width: Double
)
