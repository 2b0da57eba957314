/*
 * Maps a JSON object of five string values, keyed full, high, medium, low and subtle.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys beyond these five are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EmphasisJson(
    @JsonProperty("full")
    val full: String,
    @JsonProperty("high")
    val high: String,
    @JsonProperty("medium")
    val medium: String,
    @JsonProperty("low")
    val low: String,
    @JsonProperty("subtle")
    val subtle: String
)
