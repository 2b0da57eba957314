/*
 * Error payload that maps the JSON keys code and msg onto errorCode and message; @Keep exempts it
 * from shrinking.
 */
package de.ixviren.domain.entitlement.data.model

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @Keep data class EntitlementFailure(
    @SerialName("code") val errorCode: String,
    @SerialName("msg") val message: String,
)
