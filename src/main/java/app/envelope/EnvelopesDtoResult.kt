/*
 * Serializable wrapper, under a fixed serial name, for the list of envelope DTOs that the envelope
 * API calls return.
 */
package app.envelope

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.domain.universal.id.internal.EnvelopesDtoResult")
data class EnvelopesDtoResult(
    val envelopes: List<EnvelopeDto>
)
