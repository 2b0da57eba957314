/*
 * Maps the type strings "Landingpage" and "Unknown" to enum constants; the JSON must use these
 * exact spellings.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal enum class LayoutEnvelopeType {
    @JsonProperty("Landingpage") LANDING_PAGE,
    @JsonProperty("Unknown") UNKNOWN
}
