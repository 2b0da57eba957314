package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A single colour, given at weight 900; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class W900ColorJson(
    @JsonProperty("v900") val v900: String,
)
