/*
 * Wraps the nested overlay object as a GradientOverlayJson, so its string is reached as
 * overlay.fadeout.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GradientStyleJson(
    @JsonProperty("overlay")
    val overlay: GradientOverlayJson
)
