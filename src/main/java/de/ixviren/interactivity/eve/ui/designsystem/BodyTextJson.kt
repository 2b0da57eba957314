/*
 * Holds the four body-text typography sizes that Jackson reads from JSON, one per named key, and
 * skips any keys it does not recognise.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BodyTextJson(
    @JsonProperty("large") val large: TypographyJson,
    @JsonProperty("medium") val medium: TypographyJson,
    @JsonProperty("small") val small: TypographyJson,
    @JsonProperty("tiny") val tiny: TypographyJson,
)
