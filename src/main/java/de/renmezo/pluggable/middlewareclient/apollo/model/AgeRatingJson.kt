/*
 * Holds an age rating read from JSON: a label, a minimum age and the rating system, each null when
 * absent.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class AgeRatingJson(
        @JsonProperty("label") val label: String?,
        @JsonProperty("minAge") val minAge: Int?,
        @JsonProperty("ratingSystem") val ratingSystem: String?
)
