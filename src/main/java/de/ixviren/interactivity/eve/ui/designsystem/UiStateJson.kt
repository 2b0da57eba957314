package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The colour of an element in its normal state and when it is disabled; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UiStateJson(
    @JsonProperty("default") val default: String,
    @JsonProperty("disabled") val disabled: String,
)
