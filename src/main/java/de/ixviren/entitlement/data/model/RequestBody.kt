/*
 * Entitlement request payload, serialized to JSON under the content_id and content_type keys.
 */
package de.ixviren.entitlement.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class RequestBody(
    @SerialName("content_id") val contentId: String,
    @SerialName("content_type") val assetType: PlayableAssetType
)
