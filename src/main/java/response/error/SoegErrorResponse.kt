/*
 * Serializable wrapper whose error field becomes null when the input lacks it.
 */
package response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omniplayer.soeg.privotix.model.response.SoegErrorResponse")
data class SoegErrorResponse(
    val error: ErrorDetails? = null
)
