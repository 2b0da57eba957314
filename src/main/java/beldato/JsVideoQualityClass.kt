/*
 * Optional bitrate and dimensions of a video quality, each null when absent.
 */
package beldato

import kotlinx.serialization.Serializable

@Serializable
data class JsVideoQualityClass (
    val bitrate: Double? = null,
    val height: Double? = null,
    val width: Double? = null
)
