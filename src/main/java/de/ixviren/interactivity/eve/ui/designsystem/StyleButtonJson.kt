/*
 * Splits button styling into background and text colors, each a StyleElementButtonJson keyed by
 * prominent, subtle and ghost variants.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class StyleButtonJson(
    @JsonProperty("backgroundColor") val backgroundColor: StyleElementButtonJson,
    @JsonProperty("textColor") val textColor: StyleElementButtonJson,
)
