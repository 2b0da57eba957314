/*
 * Maps a style element to its large and small TypographyLevelJson levels.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only small is nullable, so callers must handle an element without a small level.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StyleElementJson(
    @JsonProperty("large") val large: TypographyLevelJson,
    @JsonProperty("small") val small: TypographyLevelJson?,
)
