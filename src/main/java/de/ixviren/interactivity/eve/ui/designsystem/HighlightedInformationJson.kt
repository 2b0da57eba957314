/*
 * Reads a highlighted block whose backgroundColor and textColor each hold default and subtle
 * strings, which gives four values such as textColor.subtle.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HighlightedInformationJson(
    @JsonProperty("backgroundColor")
    val backgroundColor: HighlightedInfoColorJson,
    @JsonProperty("textColor")
    val textColor: HighlightedInfoColorJson
)
