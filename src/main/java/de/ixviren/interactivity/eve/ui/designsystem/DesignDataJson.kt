/*
 * Root of the design data JSON: Jackson fills in colors, emphasis, styles and font settings, and
 * parses colors through DesignDataColorJson.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra top-level keys are ignored while parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DesignDataJson(
    @JsonProperty("colors")
    val colors: DesignDataColorJson,

    @JsonProperty("emphasis")
    val emphasis: EmphasisJson,

    @JsonProperty("styles")
    val styles: StylesJson,

    @JsonProperty("fontFamily")
    val fontFamily: FontFamilyJson,

    @JsonProperty("fontSize")
    val fontSize: FontSizeJson,
)
