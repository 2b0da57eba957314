/*
 * Holds one value per ComponentVariantDefaultImage from the JSON keys "default" and "image", and
 * returns the one for a given variant.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ComponentVariantDefaultImageToken<U>(
    @JsonProperty("default")
    val default: U,
    @JsonProperty("image")
    val image: U) {

    /**
     * Unlike the size holders, this is not an operator, so callers write get(variant).
     */
    fun get(variant: ComponentVariantDefaultImage) : U = when (variant) {
        ComponentVariantDefaultImage.Default -> default
        ComponentVariantDefaultImage.Image -> image
    }
}
