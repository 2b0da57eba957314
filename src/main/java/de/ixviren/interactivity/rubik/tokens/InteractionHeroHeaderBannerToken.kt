/*
 * Deserializes the hero header banner into three parts: its animation wrapper, base tokens in an
 * sm/md/lg size container, and headline label tokens in an sm/lg container. Extra JSON keys are
 * skipped, and all three fields are required.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroHeaderBannerToken(
    @JsonProperty("animationWrapper") val animationWrapper: InteractionHeroHeaderBannerAnimationWrapperToken,
    @JsonProperty("base") val base: ComponentSizeSmMdLgClass<InteractionHeroHeaderBannerBaseToken>,
    @JsonProperty("headline") val headline: ComponentSizeSmLgClass<LabelToken>
)
