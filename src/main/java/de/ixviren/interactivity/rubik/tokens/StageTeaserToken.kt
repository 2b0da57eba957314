/*
 * The root of the stage teaser token tree read by Jackson. Content nests the content and
 * information tokens, while blur holds one unsized BaseToken.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class StageTeaserToken(
    @JsonProperty("base") val base: ComponentSizeSmMdLgClass<BaseToken>,
    @JsonProperty("blur") val blur: BaseToken,
    @JsonProperty("content") val content: StageTeaserContentToken
)
