package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The background and text colours of teasers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TeaserJson(
    @JsonProperty("backgroundColor") val backgroundColor: TeaserColorJson,
    @JsonProperty("textColor") val textColor: TeaserColorJson,
)
