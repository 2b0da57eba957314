/*
 * Holds a snackbar color as two plain strings, one for the default and one for the prominent
 * variant, read straight from JSON.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SnackbarColorJson(
    @JsonProperty("default") val default: String,
    @JsonProperty("prominent") val prominent: String,
)
