/*
 * Draws a component's content and then, while the shared focus state is true, covers the whole
 * size with the given color at 0.2 alpha.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.tv.ui

import androidx.compose.foundation.IndicationInstance
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class FocusIndicationInstance internal constructor(
    private val isEnabledState: State<Boolean>,
    private val color: Color
) : IndicationInstance {
    /**
     * Read on every draw rather than captured once, so the current focus value decides the tint.
     */
    private val isEnabled: Boolean get() = isEnabledState.value

    override fun ContentDrawScope.drawIndication() {
        // Content goes first so the tint lies over it instead of under it.
        drawContent()
        if (isEnabled) {
            drawRect(color = color, size = size, alpha = 0.2f)
        }
    }
}
