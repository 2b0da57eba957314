/*
 * Wraps a clickable Material 3 Card that has the app's circle shape and a 1 dp border in the
 * palette's border color. The caller's content sits inside a Box, so contentAlignment positions it
 * and overlapping children stack.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileShapes

@Composable
fun MobileCard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    contentAlignment: Alignment = Alignment.TopStart,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier sizes and places the card itself, not the inner Box.
    Card(
        modifier = modifier,
        onClick = onClick,
        shape = MobileShapes.circle,
        colors = colors,
        border = BorderStroke(1.dp, ColorPalette.border)
    ) {
        Box(
            contentAlignment = contentAlignment
        ) {
            content()
        }
    }
}
