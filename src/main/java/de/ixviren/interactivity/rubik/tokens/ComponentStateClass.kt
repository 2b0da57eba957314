/*
 * Holds one value per interaction state, each from its own JSON key, like ColorComponentStateClass
 * but for any type U.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.TeaserState

@JsonIgnoreProperties(ignoreUnknown = true)
class ComponentStateClass<U>(
    @JsonProperty("initial")
    val initial: U,

    @JsonProperty("hovered")
    val hovered: U,

    @JsonProperty("pressed")
    val pressed: U,

    @JsonProperty("focused")
    val focused: U,

    @JsonProperty("disabled")
    val disabled: U) {

    /**
     * U is invariant here, unlike the out U of the size holders, so type arguments must match
     * exactly.
     */
    fun getToken(state: TeaserState) : U = when (state) {
        TeaserState.INITIAL -> initial
        TeaserState.HOVERED -> hovered
        TeaserState.PRESSED -> pressed
        TeaserState.FOCUSED -> focused
        TeaserState.DISABLED -> disabled
    }

}
