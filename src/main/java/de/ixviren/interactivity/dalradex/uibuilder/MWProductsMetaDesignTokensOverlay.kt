/*
 * Holds two overlay colors, card and overlay, each read through ColorDeserializer into a nullable
 * Int.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import de.ixviren.interactivity.rubik.tokens.ColorDeserializer

/**
 * Nested under the token set's own overlay key, so the JSON carries an overlay inside an overlay.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductsMetaDesignTokensOverlay(
    @JsonProperty(value = "card") @JsonDeserialize(using = ColorDeserializer::class) val card: Int?,
    @JsonProperty(value = "overlay") @JsonDeserialize(using = ColorDeserializer::class) val overlay: Int?
)
