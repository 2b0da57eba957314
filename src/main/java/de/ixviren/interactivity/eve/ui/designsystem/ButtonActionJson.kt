package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The icon and background colours of action buttons.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ButtonActionJson(
    @JsonProperty("iconColor") val iconColor: ButtonActionElementJson,
    @JsonProperty("backgroundColor") val backgroundColor: ButtonActionElementJson? = null,
)
