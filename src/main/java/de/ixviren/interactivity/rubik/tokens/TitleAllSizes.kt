/*
 * Five title sizes that adaptedToTexts collapses onto the two-step TitleDescriptionBodytextSize
 * scale.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class TitleAllSizes {
    Xs,
    Sm,
    Md,
    Lg,
    Xl;

    /**
     * The three smaller sizes share one text size, so a later TitleSizesSmLgClass lookup reads sm
     * for Xs, Sm and Md.
     */
    fun adaptedToTexts(): TitleDescriptionBodytextSize =
        when (this) {
            Xs, Sm, Md -> TitleDescriptionBodytextSize.Sm
            Lg, Xl -> TitleDescriptionBodytextSize.Lg
        }
}
