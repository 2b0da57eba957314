package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The state colours of a surface and of the content on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BaseUiStateStyleJson(
    @JsonProperty("base") val base: UiStateJson,
    @JsonProperty("onBase") val onBase: UiStateJson,
)
