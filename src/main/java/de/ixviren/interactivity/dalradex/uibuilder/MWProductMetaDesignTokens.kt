/*
 * Holds a product's design tokens as parsed from JSON: four single colors read through
 * ColorDeserializer into Int, a base value kept as plain text, and nested groups for button,
 * overlay, badge, surface and teaser colors. Every field is nullable, so a payload may leave out
 * any group.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides as ButtonColorOverride
import de.ixviren.interactivity.rubik.tokens.ColorDeserializer

/**
 * Unknown keys are skipped, so extra token names in the payload do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductMetaDesignTokens(
    @JsonProperty(value = "base") val base: String?,
    @JsonProperty(value = "glow") @JsonDeserialize(using = ColorDeserializer::class) val glow: Int?,
    @JsonProperty(value = "text") @JsonDeserialize(using = ColorDeserializer::class) val text: Int?,
    @JsonProperty(value = "gradient") @JsonDeserialize(using = ColorDeserializer::class) val gradient: Int?,
    @JsonProperty(value = "page") @JsonDeserialize(using = ColorDeserializer::class) val page: Int?,
    @JsonProperty(value = "button") val button: ButtonColorOverride?,
    @JsonProperty(value = "overlay") val overlay: MWProductsMetaDesignTokensOverlay?,
    @JsonProperty(value = "badge") val badge: MWProductsMetaDesignTokensBadge?,
    @JsonProperty(value = "surface") val surface: MWProductSurfaceTokens?,
    @JsonProperty(value = "teaser") val teaser: MWProductMetaDesignTeaser?,
)
