/*
 * Holds the ripple's start and end states from the JSON keys "0" and "100", and either may be
 * null.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveIndicatorRipple(
    @JsonProperty("0") val start: LiveIndicatorComponent?,
    @JsonProperty("100") val end: LiveIndicatorComponent?,
) {}
