/*
 * Holds the banner's collapsed and expanded base tokens and returns one of them according to the
 * banner state.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroHeaderBannerBaseToken(
    @JsonProperty("collapsed") val collapsed: BaseToken,
    @JsonProperty("expanded") val expanded: BaseToken
) {

    /**
     * Only Collapsed returns collapsed. Any other BannerState falls through the else branch to
     * expanded, including constants added later.
     */
    fun get(state: BannerState): BaseToken = when (state) {
        BannerState.Collapsed -> collapsed
        else -> expanded
    }
}
