package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A single colour for a surface and one for the content on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompactSurfaceStyleJson(
    @JsonProperty("base") val base: W900ColorJson,
    @JsonProperty("onBase") val onBase: W900ColorJson,
)
