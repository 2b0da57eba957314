package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A teaser colour by its states.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TeaserColorJson(
    @JsonProperty("default") val default: UiStateJson,
)
