/*
 * Groups the teaser content's base spacing, question tokens and header tokens. All three are
 * non-nullable, so each of the JSON keys "base", "question" and "header" must be present.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserContentToken(
    @JsonProperty("base") val base: InteractionTeaserContentBaseToken,
    @JsonProperty("question") val question: InteractionTeaserQuestionToken,
    @JsonProperty("header") val header: InteractionTeaserContentHeaderToken
)
