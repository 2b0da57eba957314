/*
 * Joins the teaser question's headline tokens, which are resolved by variant, size and state, with
 * its base gap and padding. Both JSON keys are required.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserQuestionToken(
    @JsonProperty("headline") val headline: InteractionTeaserQuestionHeadlineVariantToken,
    @JsonProperty("base") val base: InteractionTeaserQuestionBaseToken
)
