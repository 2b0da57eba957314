/*
 * Holds the teaser content header's optional gap, which is null when the JSON omits it.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserContentHeaderBaseToken(
    @JsonProperty("gap") val gap: Float?
)
