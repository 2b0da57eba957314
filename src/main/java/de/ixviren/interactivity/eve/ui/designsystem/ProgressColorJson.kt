package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A progress colour by its states.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProgressColorJson(
    @JsonProperty("prominent") val prominent: UiStateJson,
)
