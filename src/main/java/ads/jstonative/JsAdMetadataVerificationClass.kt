/*
 * Holds one ad verification entry that kotlinx.serialization encodes and decodes.
 */
package ads.jstonative

import kotlinx.serialization.Serializable

/**
 * Only vendor has no default, so decoding fails without it, and missing optional fields become
 * null.
 */
@Serializable
public data class JsAdMetadataVerificationClass (
    public val executableResource: JsFluffyExecutableResource? = null,
    public val javascriptResource: JsFluffyJavascriptResource? = null,
    public val trackingEvents: List<JsFluffyTrackingEvent>? = null,
    public val vendor: String,
    public val verificationParameters: JsFluffyVerificationParameters? = null
)
