package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The background, text and border colours of input fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InputStyleElement(
    @JsonProperty("backgroundColor") val backgroundColor: InputStyleConfElementJson,
    @JsonProperty("textColor") val textColor: InputStyleConfElementJson,
    @JsonProperty("borderColor") val borderColor: InputStyleConfElementJson,
)
