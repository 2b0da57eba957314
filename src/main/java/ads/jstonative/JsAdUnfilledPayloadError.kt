/*
 * Serializable error record with a code, details, message, name and severity, plus an optional
 * inner error that defaults to null.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdUnfilledPayloadError")
data class JsAdUnfilledPayloadError(
    val errorCode: JsErrorCode,
    val errorDetails: String,
    val innerError: JsPurpleError? = null,
    val message: String,
    val name: String,
    val severity: JsAdsSDKErrorSeverity
)
