/*
 * Holds one required float for each page size: sm, md and lg.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.PageSizeKey

@JsonIgnoreProperties(ignoreUnknown = true)
class PageSizeToken(
    @JsonProperty("sm") val sm: Float,
    @JsonProperty("md") val md: Float,
    @JsonProperty("lg") val lg: Float,
) {
    /**
     * Maps each PageSizeKey to its float, and the when has no else branch, so every key must have
     * a value.
     */
    fun get(size: PageSizeKey): Float {
        return when (size) {
            PageSizeKey.SM -> sm
            PageSizeKey.MD -> md
            PageSizeKey.LG -> lg
        }
    }
}
