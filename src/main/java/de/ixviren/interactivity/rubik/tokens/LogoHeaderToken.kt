/*
 * Bundles a logo header's base styling, its logo height and the LabelToken used for its meta text.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LogoHeaderToken(
    @JsonProperty("base") val base: BaseToken,
    @JsonProperty("logo") val logo: LogoHeaderLogo,
    @JsonProperty("meta") val meta: LabelToken,
) {}
