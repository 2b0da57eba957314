/*
 * Wraps the highlighted UiStateJson of a section color, read by Jackson from the key
 * "highlighted"; any other keys are skipped.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SectionColorJson(
    @JsonProperty("highlighted") val highlighted: UiStateJson,
)
