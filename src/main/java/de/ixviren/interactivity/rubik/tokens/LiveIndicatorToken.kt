/*
 * Combines the base, dot and ripple settings of a live indicator, each built from
 * LiveIndicatorComponent values.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveIndicatorToken(
    @JsonProperty("base") val base: LiveIndicatorComponent,
    @JsonProperty("dot") val dot: LiveIndicatorComponent,
    @JsonProperty("ripple") val ripple: LiveIndicatorRipple,
) {}
