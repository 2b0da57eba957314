/*
 * Jackson model for three font-size tokens whose JSON keys start with digits, so they are mapped
 * to underscored properties; unknown keys are ignored.
 */
package de.renmezo.eve_core.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class FontSizeJson(
    @JsonProperty("4xl") val _4xl: String,
    @JsonProperty("5xl") val _5xl: String,
    @JsonProperty("6xl") val _6xl: String
)
