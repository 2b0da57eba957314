/*
 * Holds the footer content's label tokens under the single JSON key "headline". Extra keys in the
 * JSON are ignored.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
/** CandidateTeaser size-class < component state class < label token */
data class CandidateTeaserFooterContentHeadlineToken(
    @JsonProperty("headline") val headline: CandidateTeaserSizeClass<ComponentStateClass<LabelToken>>
)
