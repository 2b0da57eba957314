package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The state colours of an interactive element and of the content on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SurfaceAndUiStyleJson(
    @JsonProperty("ui") val ui: UiStateJson,
    @JsonProperty("onUi") val onUi: UiStateJson,
)
