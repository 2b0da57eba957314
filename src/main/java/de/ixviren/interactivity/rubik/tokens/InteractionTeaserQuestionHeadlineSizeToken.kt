/*
 * Picks a headline label token by teaser size, then hands the state lookup to the
 * ComponentStateClass for that size.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import theme.TeaserSize
import theme.TeaserState

@JsonIgnoreProperties(ignoreUnknown = true)
data class InteractionTeaserQuestionHeadlineSizeToken(
    @JsonProperty("lg") val lg: ComponentStateClass<LabelToken>,
    @JsonProperty("sm") val sm: ComponentStateClass<LabelToken>
) {
    /**
     * The when has branches for LG and SM and no else. A new TeaserSize constant therefore needs
     * its own branch here before this expression compiles.
     */
    fun get(size: TeaserSize, state: TeaserState) = when (size) {
        TeaserSize.LG -> lg.getToken(state)
        TeaserSize.SM -> sm.getToken(state)
    }
}
