/*
 * Gives one UiStateJson per button variant (prominent, subtle and ghost), so a StyleButtonJson
 * color resolves first by variant, then by UI state.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class StyleElementButtonJson(
    @JsonProperty("prominent") val prominent: UiStateJson,
    @JsonProperty("subtle") val subtle: UiStateJson,
    @JsonProperty("ghost") val ghost: UiStateJson,
)
