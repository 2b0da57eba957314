/*
 * Jackson model for an object holding an optional "items" list; a missing list deserializes to
 * null, not empty.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class LayoutItemGroupJson(
        @JsonProperty("items") val items : List<LayoutItemJson>?
)
