/*
 * Deserializes the JSON field "entitlement_token" into token, and @Keep keeps the class through
 * shrinking.
 */
package de.ixviren.playback.entitlement.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class EntitlementTokenData(
    @SerialName("entitlement_token")
    val token: String,
)
