/*
 * Describes the teaser footer: an image token per teaser size, a base token per size and state,
 * and the headline content. Unlike base, image has no state level.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CandidateTeaserFooterToken(
    @JsonProperty("image") val image: CandidateTeaserSizeClass<BaseToken>,
    /** CandidateTeaser size-class < component state class < base token */
    @JsonProperty("base") val base: CandidateTeaserSizeClass<ComponentStateClass<BaseToken>>,
    @JsonProperty("content") val content: CandidateTeaserFooterContentHeadlineToken
)
