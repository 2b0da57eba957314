package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The background and text colours of modal content.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ModalStyleElement(
    @JsonProperty("backgroundColor") val backgroundColor: ModalColorElementJson,
    @JsonProperty("textColor") val textColor: ModalColorElementJson,
)
