package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import de.ixviren.interactivity.rubik.tokens.ColorDeserializer

/**
 * base/onBase pair
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MWProductsMetaDesignTokensBaseOnBase(
    @JsonProperty(value = "base") @JsonDeserialize(using = ColorDeserializer::class) val base: Int?,
    @JsonProperty(value = "onBase") @JsonDeserialize(using = ColorDeserializer::class) val onBase: Int?,
)
