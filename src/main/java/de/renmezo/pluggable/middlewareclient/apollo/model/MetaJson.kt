/*
 * Holds the creation and update timestamps read from the JSON keys "created" and "updated".
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Both timestamps default to null when the JSON leaves them out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MetaJson(
    @JsonProperty("created") val createdAt: Date? = null,
    @JsonProperty("updated") val updatedAt: Date? = null
)
