package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The track and fill colours of progress bars.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProgressJson(
    @JsonProperty("backgroundColor") val backgroundColor: ProgressColorJson,
    @JsonProperty("activeColor") val activeColor: ProgressColorJson,
)
