/*
 * Holds one piece of text together with its type and language.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because language is typed Any?, it holds whatever untyped value Jackson builds from that field,
 * not a fixed type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TextJson(
    @JsonProperty("text") val text: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("language") val language: Any?
)
