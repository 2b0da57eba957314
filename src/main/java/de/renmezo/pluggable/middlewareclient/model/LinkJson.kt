/*
 * Holds a single link from a middleware response, whose url may be absent or null.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LinkJson(
    @JsonProperty("url")
    val url: String?
)
