/*
 * A generic five-entry table keyed by TitleAllSizes, filled by Jackson from the keys xs through
 * xl. TitleToken and its description use it for base and title tokens.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TitleSizesClass<T>(
    @JsonProperty("xs") val xs: T,
    @JsonProperty("sm") val sm: T,
    @JsonProperty("md") val md: T,
    @JsonProperty("lg") val lg: T,
    @JsonProperty("xl") val xl: T
) {
    /**
     * Each enum constant maps one to one onto its same-named field, with no fallback between sizes
     * if a field holds an unexpected value.
     */
    fun get(size: TitleAllSizes): T =
        when (size) {
            TitleAllSizes.Xs -> this.xs
            TitleAllSizes.Sm -> this.sm
            TitleAllSizes.Md -> this.md
            TitleAllSizes.Lg -> this.lg
            TitleAllSizes.Xl -> this.xl
        }
}
