/*
 * Binds a token set, button style and size once, then resolves base, icon and label tokens from
 * tokens.button. Each lookup takes either an explicit TeaserState or enabled and pressed flags,
 * which map to DISABLED, PRESSED or INITIAL with disabled taking precedence. Each flag overload
 * only maps the flags and calls the state overload, so both paths return the same token for the
 * same state. equals and hashCode cover exactly the three constructor values.
 */
package app.rubik.ui

import de.ixviren.interactivity.rubik.tokens.BaseToken
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.IconToken
import de.ixviren.interactivity.rubik.tokens.LabelToken
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.ButtonStyle
import theme.TeaserState

class ButtonTokenVariant
    constructor(private val tokens: Tokens, private val variant: ButtonStyle, private val size: ComponentSizeSmMdLg) {

    // Throws ClassCastException when the entry found is not a BaseToken; the icon and label
    // lookups cast in the same way.
    fun baseToken(state: TeaserState): BaseToken = tokens.button.base
        .getToken(variant, size, state)
        .let { it as BaseToken }

    fun baseToken(enabled: Boolean, pressed: Boolean): BaseToken = baseToken(resolveState(enabled, pressed))

    fun iconToken(state: TeaserState): IconToken = tokens.button.icon
        .getToken(variant, size, state)
        .let { it as IconToken }

    // Unlike the base and label overloads, pressed defaults to false here, so a call with only
    // enabled resolves to INITIAL or DISABLED.
    fun iconToken(enabled: Boolean, pressed: Boolean = false): IconToken = iconToken(resolveState(enabled, pressed))

    fun labelToken(state: TeaserState): LabelToken = tokens.button.label
        .getToken(variant, size, state)
        .let { it as LabelToken }

    fun labelToken(enabled: Boolean, pressed: Boolean): LabelToken = labelToken(resolveState(enabled, pressed))

    // Reads none of the bound fields; the result depends only on the arguments, choosing the
    // disabled, then pressed, then initial override colors.
    fun stateColors(
        colorOverrides: ButtonColorOverrides?,
        enabled: Boolean,
        pressed: Boolean,
    ): Pair<Int?, Int?> {
        val base = colorOverrides?.base
        val onBase = colorOverrides?.onBase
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

    override fun toString(): String {
        return "ButtonTokenVariant(tokens=$tokens, variant=$variant, size=$size)"
    }

    override fun hashCode(): Int {
        var result = tokens.hashCode()
        result = 31 * result + variant.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonTokenVariant) {
            return false
        }
        if (tokens != other.tokens) {
            return false
        }
        if (variant != other.variant) {
            return false
        }
        if (size != other.size) {
            return false
        }
        return true
    }
}
