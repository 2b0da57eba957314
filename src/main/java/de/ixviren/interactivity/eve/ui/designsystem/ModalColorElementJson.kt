package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A colour of modal content, plain and subdued.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ModalColorElementJson(
    @JsonProperty("default") val default: String,
    @JsonProperty("subtle") val subtle: String,
)
