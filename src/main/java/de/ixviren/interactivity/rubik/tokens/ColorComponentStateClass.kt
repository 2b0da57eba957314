/*
 * Holds a color for each interaction state, each parsed from JSON by ColorDeserializer into a
 * nullable Int, and returns the one that matches a TeaserState.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import theme.TeaserState

@JsonIgnoreProperties(ignoreUnknown = true)
class ColorComponentStateClass(
    @JsonProperty("initial")
    @JsonDeserialize(using = ColorDeserializer::class)
    val initial: Int?,
    @JsonProperty("hovered")
    @JsonDeserialize(using = ColorDeserializer::class)
    val hovered: Int?,
    @JsonProperty("pressed")
    @JsonDeserialize(using = ColorDeserializer::class)
    val pressed: Int?,
    @JsonProperty("focused")
    @JsonDeserialize(using = ColorDeserializer::class)
    val focused: Int?,
    @JsonProperty("disabled")
    @JsonDeserialize(using = ColorDeserializer::class)
    val disabled: Int?) {
    /**
     * The result can be null, for example when that state's key is missing from the JSON or holds
     * an explicit null, so a caller needs its own fallback color.
     */
    fun getToken(state: TeaserState): Int? = when (state) {
        TeaserState.INITIAL -> initial
        TeaserState.HOVERED -> hovered
        TeaserState.PRESSED -> pressed
        TeaserState.FOCUSED -> focused
        TeaserState.DISABLED -> disabled
    }

}
