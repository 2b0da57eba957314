/*
 * Pairs a default and a subtle string; HighlightedInformationJson uses this type for both its
 * background and text colors.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HighlightedInfoColorJson(
    @JsonProperty("default")
    val default: String,
    @JsonProperty("subtle")
    val subtle: String
)
