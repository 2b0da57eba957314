/*
 * Holds one value of any type for each teaser size, read from the JSON keys "sm" and "lg".
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CandidateTeaserSizeClass<T>(
    @JsonProperty("sm")
    val sm: T,
    @JsonProperty("lg")
    val lg: T) {

    /**
     * The when has no else branch, so each CandidateTeaserSize constant must map to a field here.
     */
    fun get(size: CandidateTeaserSize): T = when (size) {
        CandidateTeaserSize.Sm -> sm
        CandidateTeaserSize.Lg -> lg
    }
}
