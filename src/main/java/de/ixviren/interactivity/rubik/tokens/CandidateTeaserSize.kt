/*
 * Lists the two candidate teaser sizes, small and large, with no medium.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class CandidateTeaserSize {
    Sm,
    Lg
}
