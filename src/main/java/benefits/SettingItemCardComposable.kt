/*
 * Wraps box content in a tappable card filled with the palette's card background. The caller's
 * modifier comes first in the chain, so any clip or size it sets shapes both the background and
 * the clickable area.
 */
package benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

@Composable
fun SettingItemCardComposable(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The remembered source keeps one instance across recompositions and must be passed explicitly
    // because the indication is switched off.
    val source: MutableInteractionSource = remember { MutableInteractionSource() }
    Box(
        // Clickable without a visual indication
        modifier = modifier.background(ColorPalette.cardBackground)
            .clickable(interactionSource = source, indication = null, onClick = onClick),
        content = content,
    )
}
