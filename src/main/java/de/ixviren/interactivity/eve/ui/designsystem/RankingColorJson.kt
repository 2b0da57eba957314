package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The colours of a ranking place: its surface and its text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RankingColorJson(
    @JsonProperty("base") val base: UiStateJson,
    @JsonProperty("textColor") val textColor: UiStateJson,
)
