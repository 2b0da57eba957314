/*
 * Looks up button-action tokens in tokens.buttonAction by variant, size and a state derived from
 * the enabled and pressed flags. It also selects override colors with the same precedence.
 * ButtonAction passes the same flags to all three functions, so tokens and overrides describe one
 * state.
 */
package app.rubik.ui

import de.ixviren.interactivity.rubik.tokens.BaseToken
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.IconToken
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.ButtonStyle
import theme.TeaserState

internal object ButtonTokenMapper {

    /**
     * The cast throws ClassCastException if getToken returns another token type; iconToken casts
     * the same way.
     */
    fun baseToken(
        tokens: Tokens,
        variant: ButtonStyle,
        size: ComponentSizeSmMdLg,
        enabled: Boolean,
        pressed: Boolean = false,
    ) = tokens.buttonAction.base
        .getToken(variant, size, resolveState(enabled, pressed))
        .let { it as BaseToken }

    fun iconToken(
        tokens: Tokens,
        variant: ButtonStyle,
        size: ComponentSizeSmMdLg,
        enabled: Boolean,
        pressed: Boolean = false,
    ) = tokens.buttonAction.icon
        .getToken(variant, size, resolveState(enabled, pressed))
        .let { it as IconToken }

    fun stateColors(
        colorOverrides: ButtonColorOverrides?,
        enabled: Boolean,
        pressed: Boolean,
    ): Pair<Int?, Int?> {
        val base = colorOverrides?.base
        val onBase = colorOverrides?.onBase
        // Disabled wins over pressed, so enabled=false with pressed=true yields the disabled pair.
        // A null overrides object, or a missing base or onBase, leaves that slot null, and
        // ButtonAction then uses the token color.
        return when {
            !enabled -> Pair(base?.disabled, onBase?.disabled)
            pressed -> Pair(base?.pressed, onBase?.pressed)
            else -> Pair(base?.initial, onBase?.initial)
        }
    }

    private fun resolveState(enabled: Boolean, pressed: Boolean): TeaserState = when {
        !enabled -> TeaserState.DISABLED
        pressed -> TeaserState.PRESSED
        else -> TeaserState.INITIAL
    }
}
