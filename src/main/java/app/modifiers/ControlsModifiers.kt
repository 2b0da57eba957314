/*
 * Attaches the jump controls' tap handlers without any ripple or pressed highlight.
 */
package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

/** The tap areas of the jump controls. */
object ControlsModifiers {
    /**
     * Passing null for both the interaction source and the indication means a tap shows no visual
     * feedback.
     */
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource = null, indication = null, onClick = onClick)

    /**
     * With a double-click handler attached, a single tap is delivered only after the double-tap
     * timeout has passed.
     */
    fun clickableWithDoubleClick(modifier: Modifier, onClick: () -> Unit, onDoubleClick: () -> Unit): Modifier =
        modifier.combinedClickable(
            interactionSource = null,
            indication = null,
            onDoubleClick = onDoubleClick,
            onClick = onClick
        )
}
