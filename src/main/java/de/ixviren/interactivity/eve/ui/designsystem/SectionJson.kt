/*
 * Groups a section's text and background colors, each a SectionColorJson, so both colors are
 * reached through their highlighted state.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SectionJson(
    @JsonProperty("textColor") val textColor: SectionColorJson,
    @JsonProperty("backgroundColor") val backgroundColor: SectionColorJson,
)
