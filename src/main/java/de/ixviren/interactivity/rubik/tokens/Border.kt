/*
 * Describes a border read from JSON, with unknown keys ignored: ColorDeserializer produces the Int
 * color, and style, width and the radii are plain values. Every field is nullable, and equality is
 * by identity.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
public class Border(
    @JsonProperty("color")
    @JsonDeserialize(using = ColorDeserializer::class)
    public val color: Int?,
    @JsonProperty("style") public val style: String?,
    @JsonProperty("width") public val width: Float?,
    @JsonProperty("radiusTopLeft") public val radiusTopLeft: Float?,
    @JsonProperty("radiusTopRight") public val radiusTopRight: Float?,
    @JsonProperty("radius") public val radius: Float?,
)
