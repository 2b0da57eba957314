/*
 * Deserializes the banner animation wrapper into a ripple token and a base token, each held in a
 * ComponentSizeSmLgClass container. Unknown JSON keys are ignored, but both keys are non-nullable
 * and must be present.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroHeaderBannerAnimationWrapperToken(
    @JsonProperty("ripple") val ripple: ComponentSizeSmLgClass<InteractionHeroHeaderBannerAnimationWrapperRippleToken>,
    @JsonProperty("base") val base: ComponentSizeSmLgClass<InteractionHeroHeaderBannerAnimationWrapperBaseToken>
)
