/*
 * Serializable error detail whose status, code and title each become null when missing from the
 * input.
 */
package response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omniplayer.soeg.privotix.model.response.ErrorDetails")
data class ErrorDetails(
    val status: Int? = null,
    val code: String? = null,
    val title: String? = null,
)
