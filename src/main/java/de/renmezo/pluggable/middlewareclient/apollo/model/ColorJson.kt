/*
 * Describes accent color data from JSON: a type plus the "palette" key read into palettes.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ColorJson(
        @JsonProperty("palette") val palettes: List<PaletteJson>?,
        @JsonProperty("type") val type: String?
) {

    /**
     * Each palette entry pairs a color string with its own type; unknown keys are skipped here
     * too.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PaletteJson(
            @JsonProperty("color") val color: String?,
            @JsonProperty("type") val type: String?
    )

}
