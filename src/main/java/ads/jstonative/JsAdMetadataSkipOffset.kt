/*
 * Holds the skip offset of ad metadata as an optional percentage and seconds, each null when
 * absent.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdMetadataSkipOffsetClass")
data class JsAdMetadataSkipOffsetClass(
    val percentage: Double? = null,
    val seconds: Double? = null
)
