/*
 * Holds two sets of per-state colours read from JSON, one under the key "base" and one under
 * "onBase".
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ButtonColorOverrides(
    @JsonProperty("base") val base: ButtonStateColors,
    @JsonProperty("onBase") val onBase: ButtonStateColors
)
