/*
 * Wraps one required reason for kotlinx.serialization; it has no default.
 */
package ads.jstonative

import kotlinx.serialization.Serializable

@Serializable
data class JsLoadContentPayload(
    val reason: JsLoadContentEventReason
)
