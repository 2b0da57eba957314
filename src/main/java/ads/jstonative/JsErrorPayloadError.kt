/*
 * Serializable error payload with a code, severity and message text, plus an optional nested
 * error.
 */
package ads.jstonative

import kotlinx.serialization.Serializable

/**
 * Only innerError may be left out when decoding, and it then defaults to null.
 */
@Serializable
public data class JsErrorPayloadError (
    public val errorCode: JsErrorCode,
    public val errorDetails: String,
    public val innerError: JsFluffyError? = null,
    public val message: String,
    public val name: String,
    public val severity: JsAdsSDKErrorSeverity
)
