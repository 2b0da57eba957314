/*
 * A generic pair keyed by TitleVariant, forming the outermost layer for title, bodytext, overline
 * and caption labels.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.TitleVariant

@JsonIgnoreProperties(ignoreUnknown = true)
class TitleVariantClass<T>(
    @JsonProperty("page") val page: T,
    @JsonProperty("image") val image: T
) {
    /**
     * The when is exhaustive without an else branch, so a new TitleVariant constant fails to
     * compile here until it is mapped.
     */
    fun get(variant: TitleVariant): T =
        when (variant) {
            TitleVariant.Page -> this.page
            TitleVariant.Image -> this.image
        }
}
