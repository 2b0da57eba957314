/*
 * Supplies a Compose indication that tints a component while it has focus. Each use turns the
 * interaction source's focus events into a Boolean state and hands that state, with the tint
 * color, to a FocusIndicationInstance, which reads it whenever it draws.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.tv.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal class FocusIndication(
    private val color: Color,
) : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // The instance holds this State object, not a copied value, so focus changes reach drawing
        // without a new instance being built.
        val isFocusedState = interactionSource.collectIsFocusedAsState()
        return remember(interactionSource) {
            FocusIndicationInstance(
                isEnabledState = isFocusedState,
                color = color
            )
        }
    }
}
