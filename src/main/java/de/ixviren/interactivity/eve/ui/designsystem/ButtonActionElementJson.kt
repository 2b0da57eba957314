package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An action button colour by its states; subtle may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ButtonActionElementJson(
    @JsonProperty("subtle") val subtle: UiStateJson?,
)
