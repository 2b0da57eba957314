/*
 * Carries the required logo height for the logo header and ignores other JSON keys.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LogoHeaderLogo(
    @JsonProperty("height") val height: Float,
) {}
