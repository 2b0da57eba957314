/*
 * Top of the candidate teaser media tokens. It holds a fixed header token, the size-dependent
 * footer, and a thumbnail that varies by state.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CandidateTeaserMedia(
    @JsonProperty("header") val header: BaseToken,
    @JsonProperty("footer") val footer: CandidateTeaserFooterToken,
    /** component state class < base token */
    @JsonProperty("thumbnail") val thumbnail: ComponentStateClass<BaseToken>
)
