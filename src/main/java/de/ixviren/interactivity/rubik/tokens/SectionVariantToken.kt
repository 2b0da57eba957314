/*
 * A Jackson-mapped token table keyed first by section variant and then by size class through
 * SectionSizeClass.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.BrandFragment
import theme.PlaybackConfig

@JsonIgnoreProperties(ignoreUnknown = true)
class SectionVariantToken<T>(
    @JsonProperty("default") val default: SectionSizeClass<T>?,
    @JsonProperty("highlighted") val highlighted: SectionSizeClass<T>?,
) {
    /**
     * This returns null when the JSON omitted the chosen variant's entry. Otherwise it defers to
     * that SectionSizeClass for the given size.
     */
    fun get(variant: BrandFragment, size: PlaybackConfig): T? =
        when (variant) {
            BrandFragment.DEFAULT -> default?.get(size)
            BrandFragment.HIGHLIGHTED -> highlighted?.get(size)
        }
}
