/*
 * Holds the four edge paddings from JSON, and each side is nullable, so a missing key leaves that
 * side null.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Padding(
    @JsonProperty("left") val left: Float?,
    @JsonProperty("right") val right: Float?,
    @JsonProperty("top") val top: Float?,
    @JsonProperty("bottom") val bottom: Float?,

    ) {}
