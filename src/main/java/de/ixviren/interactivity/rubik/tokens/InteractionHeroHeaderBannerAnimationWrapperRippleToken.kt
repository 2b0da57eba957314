/*
 * Reads ripple keyframes from the JSON keys "0" and "100" into start and end, and either one may
 * be null.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroHeaderBannerAnimationWrapperRippleToken(
    @JsonProperty("0") val start: BaseToken?,
    @JsonProperty("100") val end: BaseToken?
)
