/*
 * Server reply to a termination check; termination_reason is optional and becomes null when the
 * JSON omits it.
 */
package app.talvefen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omniplayer.joyn.internal.ConcurrentStreamDetectionResponse")
data class ConcurrentStreamDetectionResponse(
    val terminated: Boolean,
    @SerialName("termination_reason")
    val terminationReason: String? = null,
)
