/*
 * Holds ad metadata decoded with kotlinx.serialization, nesting skip-offset, verification and
 * why-this-ad-icon types.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys adId and clickThroughUrl map to these properties; null-defaulted fields may be absent,
 * others are required.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdMetadataClass")
data class JsAdMetadataClass(
    @SerialName("adId")
    val adID: String,
    @SerialName("clickThroughUrl")
    val clickThroughURL: String? = null,
    val isSkippable: Boolean,
    val skipOffset: JsAdMetadataSkipOffsetClass? = null,
    val verifications: List<JsAdMetadataVerificationClass>,
    val whyThisAdIcon: JsAdMetadataWhyThisAdIconClass? = null
)
