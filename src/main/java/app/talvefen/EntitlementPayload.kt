/*
 * Declares the serializable entitlement payload, holding a nullable ID under the entitlement_id
 * key.
 */
package app.talvefen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omniplayer.joyn.internal.EntitlementPayload")
data class EntitlementPayload(
    @SerialName("entitlement_id")
    val entitlementId: String?
)
