package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An action button colour by its states: default, and subtle and prominent, which may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ButtonActionElementJson(
    @JsonProperty("default") val default: UiStateJson,
    @JsonProperty("subtle") val subtle: UiStateJson?,
    @JsonProperty("prominent") val prominent: UiStateJson? = null,
)
