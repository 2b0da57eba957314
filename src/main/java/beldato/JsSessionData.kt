/*
 * Serializable holder for one required entitlement token; decoding fails without it.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsSessionData")
data class JsSessionData (
    val entitlementToken : String
)
