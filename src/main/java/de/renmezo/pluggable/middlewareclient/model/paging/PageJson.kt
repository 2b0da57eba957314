/*
 * Reads one page of a paged JSON response: the "data" array fills items, totalCount may be null,
 * and unknown fields are ignored.
 */
package de.renmezo.pluggable.middlewareclient.model.paging

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PageJson<T>(
    @JsonProperty("totalCount")
    val totalCount: Int?,
    @JsonProperty("data")
    val items: List<T>
)
