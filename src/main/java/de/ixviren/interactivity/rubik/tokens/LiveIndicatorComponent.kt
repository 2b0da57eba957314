/*
 * Describes one visual layer of a live indicator as read from JSON: size, border, opacity,
 * background colour and a transition string.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Opacity is the only non-nullable field, and background is converted by ColorDeserializer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LiveIndicatorComponent(
    @JsonProperty("opacity") val opacity: Float,
    @JsonProperty("height") val height: Float?,
    @JsonProperty("width") val width: Float?,
    @JsonProperty("border") val border: Border?,
    @JsonProperty("background") @JsonDeserialize(using = ColorDeserializer::class) val background: Int?,
    @JsonProperty("transition") val transition: String?,
) {}
