/*
 * Holds an optional transition value, read as raw text from the JSON key "transition"; nothing
 * here parses it.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroHeaderBannerAnimationWrapperBaseToken(
    @JsonProperty("transition")
    val transition: String?
){
}
