/*
 * Jackson model holding one input-style value for each state (initial, focused and filled), with
 * unknown JSON keys ignored.
 */
package de.renmezo.eve_core.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InputStyleConfDefaultElementJson(
    @JsonProperty("initial") val initial: String,
    @JsonProperty("focused") val focused: String,
    @JsonProperty("filled") val filled: String
)
