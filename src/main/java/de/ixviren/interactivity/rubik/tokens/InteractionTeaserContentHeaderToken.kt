/*
 * Wraps the teaser content header's base token under the JSON key "base". The key is required
 * because the field is non-null.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionTeaserContentHeaderToken(
    @JsonProperty("base") val base: InteractionTeaserContentHeaderBaseToken
)
