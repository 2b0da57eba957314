/*
 * Wraps a single CandidateTeaserMedia read from the JSON key "media"; other keys in that object
 * are skipped.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CandidateTeaserToken(
    @JsonProperty("media")
    val media: CandidateTeaserMedia) {
}
