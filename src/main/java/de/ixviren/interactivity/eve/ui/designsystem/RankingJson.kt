/*
 * Holds the design-system colors for the first, second and third ranking places, each read from
 * JSON into a RankingColorJson.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RankingJson(
    @JsonProperty("first") val first: RankingColorJson,
    @JsonProperty("second") val second: RankingColorJson,
    @JsonProperty("third") val third: RankingColorJson,
)
