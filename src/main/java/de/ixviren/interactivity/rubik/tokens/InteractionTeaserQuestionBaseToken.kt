/*
 * Holds the question block's optional gap and padding, and each stays null when its JSON key is
 * absent.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserQuestionBaseToken(
    @JsonProperty("gap") val gap: Float?,
    @JsonProperty("padding") val padding: Padding?
)
