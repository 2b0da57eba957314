package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Font family, weight and size (in dp) of a text style; a family or weight the app has no font for keeps the view's typeface.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TypographyJson(
    @JsonProperty("fontFamily") val fontFamily: String?,
    @JsonProperty("fontWeight") val fontWeight: String?,
    @JsonProperty("fontSize") val fontSize: Float,
)
