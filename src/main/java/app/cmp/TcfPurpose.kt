package app.cmp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One TCF purpose as the CMP reports it (data.data.purposes): its id, the user's consent, its name,
 * the legitimate-interest consent and the stack it belongs to. Fixed serialized name, like
 * [CustomPurposesData].
 */
@Serializable
@SerialName("de.ixviren.mobile.cmp.internal.TcfPurpose")
data class TcfPurpose(
    val id: Int,
    val isConsent: Boolean,
    val name: String,
    val isLegitimateInterest: Boolean,
    val stackId: Int,
)
