/*
 * Jackson target for a genre: title is declared non-nullable, while type and subType are nullable
 * and may be absent.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GenreJson(
        @JsonProperty("type") val type: String?,
        @JsonProperty("title") val title: String,
        @JsonProperty("subType") val subType: String?
)
