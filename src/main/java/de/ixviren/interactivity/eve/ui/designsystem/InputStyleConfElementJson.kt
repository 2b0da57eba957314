/*
 * Groups a default and a highlighted variant of the same three-state type, so one value is reached
 * as highlighted.focused; unknown keys are ignored.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class InputStyleConfElementJson(
    @JsonProperty("default")
    val default: InputStyleConfDefaultElementJson,
    @JsonProperty("highlighted")
    val highlighted: InputStyleConfDefaultElementJson
)
