/*
 * Wraps the highlighted object, so a value is reached through HighlightedInformationJson and
 * HighlightedInfoColorJson as highlighted.backgroundColor.default.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class InformationJson(
    @JsonProperty("highlighted")
    val highlighted: HighlightedInformationJson
)
