/*
 * Describes an icon's look: a background color turned into an Int by ColorDeserializer, plus
 * nullable width, height and opacity floats and a nullable Border, all read from JSON keys of the
 * same names.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
class IconToken(
    @JsonProperty("background")
    @JsonDeserialize(using = ColorDeserializer::class)
    val background: Int,
    @JsonProperty("width")
    val width: Float?,
    @JsonProperty("height")
    val height: Float?,
    @JsonProperty("opacity")
    val opacity: Float?,
    @JsonProperty("border")
    val border: Border?) {
}
