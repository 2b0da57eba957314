/*
 * Top of the hero token tree, read from JSON with unknown keys ignored. It holds the base, blur
 * and foreground image tokens plus the header and content subtrees.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * None of the five parameters is nullable, so a missing or null value for any key makes
 * construction fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InteractionHeroToken(
    @JsonProperty("base") val base: BaseToken,
    @JsonProperty("blur") val blur: BaseToken,
    @JsonProperty("header") val header: InteractionHeroHeaderToken,
    @JsonProperty("content") val content: InteractionHeroContentToken,
    @JsonProperty("foregroundImage") val foregroundImage: BaseToken
)
