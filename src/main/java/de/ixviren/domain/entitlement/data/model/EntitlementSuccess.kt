/*
 * Success payload that reads the JSON field entitlement_token into token.
 */
package de.ixviren.domain.entitlement.data.model

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @Keep data class EntitlementSuccess(
    @SerialName("entitlement_token") val token: String,
)
