/*
 * Serializable record holding a custom purpose's id and whether consent is granted for it.
 */
package app.cmp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.mobile.cmp.internal.CustomPurposesData")
data class CustomPurposesData(
    val id: String,
    val consent: Boolean,
)
