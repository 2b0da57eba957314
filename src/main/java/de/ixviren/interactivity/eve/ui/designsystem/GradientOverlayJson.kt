/*
 * Holds the fadeout string that GradientStyleJson reads from its nested overlay object.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GradientOverlayJson(
    @JsonProperty("fadeout")
    val fadeout: String
)
