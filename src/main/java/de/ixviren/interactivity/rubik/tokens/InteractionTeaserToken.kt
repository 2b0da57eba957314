/*
 * Root of the teaser token tree, holding only the required content subtree. Unknown JSON keys are
 * ignored.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserToken(
    @JsonProperty("content") val content: InteractionTeaserContentToken
)
