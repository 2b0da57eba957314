/*
 * JSON body for token requests; assetType is sent as content_type, and pin may be null.
 */
package de.ixviren.playback.entitlement.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class EntitlementRequestBody(
	@SerialName("content_id") val contentId: String,
	@SerialName("content_type") val assetType: String,
	val pin: String?
)
