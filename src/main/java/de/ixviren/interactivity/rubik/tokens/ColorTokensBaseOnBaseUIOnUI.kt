/*
 * Groups one color family: the ten-step scales base and onBase, and the per-state colors ui and
 * onUi, read from JSON keys of the same names.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ColorTokensBaseOnBaseUIOnUI(
    @JsonProperty("base")
    val base: ColorTokens50To900,
    @JsonProperty("onBase")
    val onBase: ColorTokens50To900,
    @JsonProperty("ui")
    val ui: ColorComponentStateClass,
    @JsonProperty("onUi")
    val onUi: ColorComponentStateClass) {

}
