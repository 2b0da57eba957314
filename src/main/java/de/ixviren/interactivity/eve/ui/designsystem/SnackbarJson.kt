/*
 * Pairs the snackbar background and text colors, each a SnackbarColorJson carrying default and
 * prominent string values.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SnackbarJson(
    @JsonProperty("backgroundColor") val backgroundColor: SnackbarColorJson,
    @JsonProperty("textColor") val textColor: SnackbarColorJson,
)
