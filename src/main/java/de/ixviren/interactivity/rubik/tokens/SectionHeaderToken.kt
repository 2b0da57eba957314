/*
 * Pairs the section header's headline label styles, keyed by SectionVariantToken, with base
 * styling for each section size.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SectionHeaderToken(
    @JsonProperty("headline") val headline: SectionVariantToken<LabelToken>,
    @JsonProperty("base") val base: SectionSizeClass<BaseToken>,
)
