/*
 * Holds a plurals resource id, a quantity and format args as UiText, and resolves the string only
 * inside composition.
 */
package text

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

/**
 * Text from a plurals resource: the quantity picks the form, the args fill its placeholders.
 */
class PluralRes(@PluralsRes val plural: Int, val quantity: Int, vararg val args: Any) : UiText {
    @Composable
    override fun text(): String = pluralStringResource(plural, quantity, *args)

    /**
     * The args are an array, so contentEquals is used: two PluralRes with the same resource,
     * quantity and args count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is PluralRes && plural == other.plural && quantity == other.quantity && args.contentEquals(other.args)

    override fun hashCode(): Int = 31 * (31 * plural + quantity) + args.contentHashCode()

    companion object {
        fun plural(@PluralsRes plural: Int, quantity: Int, vararg args: Any): PluralRes =
            PluralRes(plural, quantity, *args)
    }
}
