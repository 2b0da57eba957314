package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The text styles of a headline by level (level3, the largest, only where the tokens give it),
 * and the decorative one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TypographyLevelJson(
    @JsonProperty("level4") val level4: TypographyJson?,
    @JsonProperty("level5") val level5: TypographyJson?,
    @JsonProperty("level6") val level6: TypographyJson?,
    @JsonProperty("decoration") val decoration: TypographyJson?,
    @JsonProperty("level3") val level3: TypographyJson? = null,
)
