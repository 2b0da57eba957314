package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The colour of an element in its normal state, when it is disabled and, where given, when it is
 * pressed; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UiStateJson(
    @JsonProperty("default") val default: String,
    @JsonProperty("disabled") val disabled: String,
    @JsonProperty("pressed") val pressed: String? = null,
)
