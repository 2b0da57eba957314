/*
 * Wraps PaddingValues so that applyTo adds their pixel insets on top of the incoming insets, with
 * the padding as the first operand; equality and hash follow only the padding values.
 */
package app.layout.insets

import androidx.compose.foundation.layout.WindowInsets

private class PaddingValuesInsets(
    private val paddingValues: PaddingValues
) : SubtitleTrack() {
    override fun applyTo(
        modifierLocalInsets: WindowInsets,
    ): WindowInsets {
        // A new combined instance is built on every call, and it compares equal to earlier ones
        // only because both operands define equality.
        return combinedInsets(
            paddingInsets(paddingValues),
            modifierLocalInsets,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingValuesInsets) return false

        return other.paddingValues == paddingValues
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }
}
