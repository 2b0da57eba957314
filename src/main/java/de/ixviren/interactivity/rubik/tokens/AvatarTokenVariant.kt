/*
 * Holds one value for each avatar variant, read from the JSON keys default and image; get returns
 * the field that matches a ComponentVariantDefaultImage.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public data class AvatarTokenVariant<U>(
    @JsonProperty("default") public val default: U,
    @JsonProperty("image") public val image: U,
) {
    public fun `get`(`variant`: ComponentVariantDefaultImage): U = when (variant) {
        ComponentVariantDefaultImage.Default -> default
        ComponentVariantDefaultImage.Image -> image
    }
}
