/*
 * Carries the visual properties of one token as read from JSON, with unknown keys ignored;
 * ColorDeserializer reads the background key into the Int color field. Every field except gap is
 * nullable, and as a plain class it compares by identity, not by content.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseToken(
    @JsonProperty("opacity") public val opacity: Float?,
    @JsonProperty("width") public val width: Float?,
    @JsonProperty("height") public val height: Float?,
    @JsonProperty("border") public val border: Border?,
    @JsonProperty("background")
    @JsonDeserialize(using = ColorDeserializer::class)
    public val color: Int?,
    @JsonProperty("padding") public val padding: Padding?,
    @JsonProperty("gap") public val gap: Float,
    @JsonProperty("grayscale") public val grayscale: Float?,
    @JsonProperty("brightness") public val brightness: Float?,
    @JsonProperty("gradient") public val gradient: String?,
)
