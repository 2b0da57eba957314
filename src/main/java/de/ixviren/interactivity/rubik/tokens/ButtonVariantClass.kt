/*
 * Top step of the button lookup. The style selects the prominent, subtle or ghost size table.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.ButtonStyle
import theme.TeaserState

@JsonIgnoreProperties(ignoreUnknown = true)
class ButtonVariantClass<T>(
    @JsonProperty("prominent") val prominent: ButtonSizeClass<T>,
    @JsonProperty("subtle") val subtle: ButtonSizeClass<T>,
    @JsonProperty("ghost") val ghost: ButtonSizeClass<T>
) {
    /**
     * Style is chosen first, then size and state through ButtonSizeClass.getToken. For example,
     * Ghost with Lg and PRESSED reads ghost, then lg, then PRESSED.
     */
    fun getToken(variant: ButtonStyle, size: ComponentSizeSmMdLg, state: TeaserState): T {
        val stateSpec = when (variant) {
            ButtonStyle.Prominent -> prominent
            ButtonStyle.Subtle -> subtle
            ButtonStyle.Ghost -> ghost
        }
        return stateSpec.getToken(size, state)
    }
}
