/*
 * Teaser base tokens are split by TeaserVariant, and each branch is a ComponentStateClass that
 * resolves the token for a TeaserState.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.TeaserState
import theme.TeaserVariant

@JsonIgnoreProperties(ignoreUnknown = true)
class TeaserToken(
    @JsonProperty("default") val default: ComponentStateClass<BaseToken>,
    @JsonProperty("highlighted") val highlighted: ComponentStateClass<BaseToken>
) {
    /**
     * This picks the variant's state table first, then asks it for the state. Both tables are
     * declared non-null, so no null handling happens here.
     */
    fun get(variant: TeaserVariant, state: TeaserState): BaseToken =
        when (variant) {
            TeaserVariant.DEFAULT -> default.getToken(state)
            TeaserVariant.highlighted -> highlighted.getToken(state)
        }
}
