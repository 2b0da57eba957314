/*
 * Carries a layout's SEO metadata as Jackson reads it. Every field is nullable and unknown keys
 * are ignored, so a payload that omits any of these keys still deserializes with those fields left
 * null.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LayoutSeoJson(
        @JsonProperty("title") val title: String?,
        @JsonProperty("description") val description: String?,
        @JsonProperty("keywords") val keywords: List<String>?,
        @JsonProperty("url") val url: String?,
        @JsonProperty("canonical") val canonical: String?,
        @JsonProperty("fbTitle") val fbTitle: String?,
        @JsonProperty("fbDescription") val fbDescription: String?
)
