/*
 * Holds three strings for the initial, focused and filled states of an input;
 * InputStyleConfElementJson reuses this type for both default and highlighted.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class InputStyleConfDefaultElementJson(
    @JsonProperty("initial")
    val initial: String,
    @JsonProperty("focused")
    val focused: String,
    @JsonProperty("filled")
    val filled: String
)
