/*
 * Lists the block types, read by Jackson from "Slider", "Lane" or "Unknown", then mapped to
 * BlockType.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class LayoutBlockType {
    @JsonProperty("Slider") SLIDER,
    @JsonProperty("Lane") LANE,
    @JsonProperty("Unknown") UNKNOWN
}
