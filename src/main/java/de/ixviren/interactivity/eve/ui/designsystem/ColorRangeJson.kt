package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A colour scale from weight 50 (lightest) to 900; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ColorRangeJson(
    @JsonProperty("v50") val v50: String,
    @JsonProperty("v100") val v100: String,
    @JsonProperty("v200") val v200: String,
    @JsonProperty("v300") val v300: String,
    @JsonProperty("v400") val v400: String,
    @JsonProperty("v500") val v500: String,
    @JsonProperty("v600") val v600: String,
    @JsonProperty("v700") val v700: String,
    @JsonProperty("v800") val v800: String,
    @JsonProperty("v900") val v900: String,
)
