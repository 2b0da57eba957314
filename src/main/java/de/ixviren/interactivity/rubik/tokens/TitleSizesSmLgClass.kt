/*
 * A two-entry table keyed by TitleDescriptionBodytextSize. A TitleAllSizes value can be reduced
 * with adaptedToTexts to index it.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TitleSizesSmLgClass<T>(
    @JsonProperty("sm") val sm: T,
    @JsonProperty("lg") val lg: T,
) {
    fun get(size: TitleDescriptionBodytextSize): T =
        when (size) {
            TitleDescriptionBodytextSize.Sm -> this.sm
            TitleDescriptionBodytextSize.Lg -> this.lg
        }
}
