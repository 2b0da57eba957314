package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The text colour of a page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PageJson(
    @JsonProperty("textColor") val textColor: PageColorJson,
)
