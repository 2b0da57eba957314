/*
 * Serialized error payload with a code and a message read from the msg field.
 */
package de.ixviren.playback.entitlement.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class EntitlementFailureData(
	@SerialName("code") val errorCode: String,
	@SerialName("msg") val message: String
)
