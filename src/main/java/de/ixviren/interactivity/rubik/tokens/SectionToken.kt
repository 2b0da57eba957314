/*
 * Combines section base styling, split by SectionVariantToken, with the settings for the section
 * header.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SectionToken(
    @JsonProperty("base") val base: SectionVariantToken<BaseToken>,
    @JsonProperty("header") val header: SectionHeaderToken,
)
