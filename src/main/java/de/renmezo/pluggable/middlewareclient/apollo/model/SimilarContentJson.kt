/*
 * Carries only the id of a similar content entry.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every other JSON field of the entry is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SimilarContentJson(
    @JsonProperty("id") val id: String?
)
