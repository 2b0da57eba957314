/*
 * Serializable envelope record: numeric type, optional source, value and error.
 */
package app.envelope

import kotlinx.serialization.Serializable

@Serializable
data class EnvelopeDto(
    val type: Int,
    val source: String?,
    val value: String?,
    val err: String? = null,
)
