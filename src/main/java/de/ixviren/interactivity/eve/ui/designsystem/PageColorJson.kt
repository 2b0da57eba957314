package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A page colour.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PageColorJson(
    @JsonProperty("default") val default: String,
)
