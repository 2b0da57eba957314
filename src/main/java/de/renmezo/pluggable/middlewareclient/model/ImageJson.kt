/*
 * Jackson target for image metadata in which every field is nullable, so an image object may omit
 * any of them.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ImageJson(
        @JsonProperty("id") val id: String?,
        @JsonProperty("subType") val subType: String?,
        @JsonProperty("url") val url: String?,
        @JsonProperty("copyright") val copyright: String?,
        @JsonProperty("shortDescriptions") val shortDescriptions: Map<String, String>?
)
