/*
 * Holds the teaser content's optional padding, which stays null when the "padding" key is absent
 * or null.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserContentBaseToken(
    @JsonProperty("padding") val padding: Padding?
)
