/*
 * Jackson target for one page of results, reading the JSON "data" array into items alongside an
 * optional totalCount.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PageJson<out T>(
        @JsonProperty("totalCount") val totalCount: Int?,
        @JsonProperty("data") val items: List<T>
)
