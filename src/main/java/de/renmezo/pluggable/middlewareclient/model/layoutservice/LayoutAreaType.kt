/*
 * Lists the area types a layout declares, which Jackson reads from "MainArea" or "Unknown".
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class LayoutAreaType {
    @JsonProperty("MainArea") MAIN_AREA,
    @JsonProperty("Unknown") UNKNOWN
}
