/*
 * Maps each TeaserState to a nullable colour integer, read from the JSON keys initial, hovered,
 * pressed, focused and disabled.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.TeaserState

@JsonIgnoreProperties(ignoreUnknown = true)
data class ButtonStateColors(
    @JsonProperty("initial") val initial: Int?,
    @JsonProperty("hovered") val hovered: Int?,
    @JsonProperty("pressed") val pressed: Int?,
    @JsonProperty("focused") val focused: Int?,
    @JsonProperty("disabled") val disabled: Int?
) {
    /**
     * There is one branch per state and no fallback between states. DISABLED returns disabled even
     * when it is null and initial is set, so callers must handle null.
     */
    fun get(state: TeaserState): Int? {
        return when (state) {
            TeaserState.INITIAL -> initial
            TeaserState.HOVERED -> hovered
            TeaserState.PRESSED -> pressed
            TeaserState.FOCUSED -> focused
            TeaserState.DISABLED -> disabled
        }
    }
}
