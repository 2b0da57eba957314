/*
 * Nests button tokens by size and then by state: base[size].getToken(state) gives a BaseToken, and
 * icon[size].getToken(state) gives an IconToken for that combination.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroHeaderBannerAnimationWrapperButtonToken(
    @JsonProperty("base")
    val base: ComponentSizeSmLgClass<ComponentStateClass<BaseToken>>,
    @JsonProperty("icon")
    val icon: ComponentSizeSmLgClass<ComponentStateClass<IconToken>>
) {
}
