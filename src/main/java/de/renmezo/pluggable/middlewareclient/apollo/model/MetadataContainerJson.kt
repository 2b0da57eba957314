/*
 * Wraps metadata found under the JSON key "de".
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the "de" key is missing, metadataJson stays at its null default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MetadataContainerJson(
    @JsonProperty("de") val metadataJson: MetadataJson? = null
)
