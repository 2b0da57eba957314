/*
 * Gives a video's format as a quality string and a type string; VideoJson nests it.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any extra format fields in the JSON are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VideoFormatJson(
    @JsonProperty("quality") val quality: String?,
    @JsonProperty("type") val type: String?
)
