package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A colour scale for a surface and the one for content placed on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SurfaceStyleJson(
    @JsonProperty("base") val base: ColorRangeJson,
    @JsonProperty("onBase") val onBase: ColorRangeJson,
)
