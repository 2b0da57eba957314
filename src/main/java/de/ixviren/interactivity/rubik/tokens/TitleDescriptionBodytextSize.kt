/*
 * The two-step size scale that TitleSizesSmLgClass resolves and TitleAllSizes.adaptedToTexts
 * produces.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class TitleDescriptionBodytextSize {
    Sm,
    Lg
}
