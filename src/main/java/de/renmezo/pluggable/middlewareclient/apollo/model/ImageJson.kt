/*
 * Describes an image from JSON: type, url, titles as TextJson entries, and the "accentColors" key
 * read into colors as ColorJson entries.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ImageJson(
        @JsonProperty("type") val type: String?,
        @JsonProperty("url") val url: String?,
        @JsonProperty("accentColors") val colors: List<ColorJson>?,
        @JsonProperty("titles") val titles: List<TextJson>?
)
