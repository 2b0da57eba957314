/*
 * Holds the token parsed from the entitlement_token key of a response body.
 */
package de.ixviren.entitlement.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class EntitlementSuccess(
    @SerialName("entitlement_token") val token: String
)
