/*
 * Jackson model of a brand with id, title and VOD support required, and optional channel and maps.
 * As a data class it compares by value.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BrandJson(
        @JsonProperty("id") val id: String,
        @JsonProperty("title") val title: String,
        @JsonProperty("channelId") val channelId: String?,
        @JsonProperty("streamIds") val streamIds: Map<String, String>?,
        @JsonProperty("agofCodes") val agofCodes: Map<String, String>?,
        @JsonProperty("streams") val streams: Map<String, List<StreamJson>?>?,
        @JsonProperty("supportsVod") val supportsVod: Boolean)
