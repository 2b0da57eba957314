/*
 * Serialized payload sending contentId as content_id, assetType as content_type, and a nullable
 * pin under its own name.
 */
package de.ixviren.domain.entitlement.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RequestBody(
    @SerialName("content_id") val contentId: String,
    @SerialName("content_type") val assetType: PlayableAssetType,
    val pin: String?,
)
