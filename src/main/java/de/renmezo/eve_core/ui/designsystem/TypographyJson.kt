/*
 * Jackson model of one typography token, with unknown JSON keys ignored.
 * DesignSystem.applyTypography reads its fontFamily, fontWeight and fontSize, treating fontSize as
 * dp.
 */
package de.renmezo.eve_core.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TypographyJson(
    @JsonProperty("fontFamily") val fontFamily: String,
    @JsonProperty("fontWeight") val fontWeight: String,
    @JsonProperty("lineHeight") val lineHeight: Int,
    @JsonProperty("fontSize") val fontSize: Int,
    @JsonProperty("letterSpacing") val letterSpacing: String,
    @JsonProperty("paragraphSpacing") val paragraphSpacing: Int
)
