/*
 * Holds a genre read from JSON: its genre type and its names as a list of TextJson entries, either
 * possibly null.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class GenreJson(
        @JsonProperty("names") val names: List<TextJson>?,
        @JsonProperty("genreType") val genreType: String?
)
