/*
 * Holds BaseToken values for the base and message keys, each split by ComponentSizeSmMdLg, so
 * callers can write base[size].
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroContentToken(
    @JsonProperty("base")
    val base: ComponentSizeSmMdLgClass<BaseToken>,
    @JsonProperty("message")
    val message: ComponentSizeSmMdLgClass<BaseToken>
) {
}
