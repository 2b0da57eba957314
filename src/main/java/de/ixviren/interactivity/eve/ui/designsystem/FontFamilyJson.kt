/*
 * Reads the headline string of a JSON object into a single-field value, and ignores any other
 * keys.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FontFamilyJson(
    @JsonProperty("headline")
    val headline: String
)
