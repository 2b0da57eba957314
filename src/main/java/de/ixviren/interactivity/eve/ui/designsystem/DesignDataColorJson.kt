/*
 * Maps the color section of the design JSON onto typed style objects for Jackson, with one
 * constructor property per key.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown color keys are skipped instead of failing deserialization; surface and palette share one
 * shape, as do dark and light.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DesignDataColorJson(
    @JsonProperty("surface")
    val surface: SurfaceStyleJson,

    @JsonProperty("primary")
    val primary: SurfaceAndUiStyleJson,

    @JsonProperty("dark")
    val dark: W900ColorJson,

    @JsonProperty("light")
    val light: W900ColorJson,

    @JsonProperty("validated")
    val validated: CompactSurfaceStyleJson,

    @JsonProperty("selected")
    val selected: BaseUiStateStyleJson,

    @JsonProperty("gradients")
    val gradients: GradientStyleJson,

    @JsonProperty("palette")
    val palette: SurfaceStyleJson
)
