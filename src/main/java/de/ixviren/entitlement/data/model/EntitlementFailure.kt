/*
 * Maps the code and msg keys of an error payload onto errorCode and message.
 */
package de.ixviren.entitlement.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class EntitlementFailure(
    @SerialName("code") val errorCode: String,
    @SerialName("msg") val message: String
)
