/*
 * Models a video by its id, its list of age ratings and its format, with the format parsed into
 * VideoFormatJson.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Internal to the module, and any JSON field besides these three is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class VideoJson(
    @JsonProperty("id") val id: String?,
    @JsonProperty("ageRatings") val ageRatings: List<AgeRatingJson>?,
    @JsonProperty("format") val format: VideoFormatJson?
)
