/*
 * Resolves a teaser question headline label in two steps. The variant first chooses the default or
 * the image size tokens, and those then choose by size and state.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import theme.TeaserSize
import theme.TeaserState
import ui.model.TeaserVariant

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserQuestionHeadlineVariantToken(
    @JsonProperty("default") val default: InteractionTeaserQuestionHeadlineSizeToken,
    @JsonProperty("image") val image: InteractionTeaserQuestionHeadlineSizeToken
) {
    /**
     * For example, IMAGE with SM and a given state resolves to image.sm.getToken(state). There is
     * no else branch, so a new TeaserVariant constant needs a branch here.
     */
    fun get(variant: TeaserVariant, size: TeaserSize, state: TeaserState) = when (variant) {
        TeaserVariant.DEFAULT -> default.get(size, state)
        TeaserVariant.IMAGE -> image.get(size, state)
    }
}
