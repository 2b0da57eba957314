/*
 * Holds the hero header's base token in a ComponentSizeSmMdLgClass container, together with the
 * banner token tree beneath it. Unknown JSON keys are ignored.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroHeaderToken(
    @JsonProperty("base") val base: ComponentSizeSmMdLgClass<BaseToken>,
    @JsonProperty("banner") val banner: InteractionHeroHeaderBannerToken
)
