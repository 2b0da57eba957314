/*
 * Shows a loading placeholder for a tag, 42 dp wide and as tall as WidgetDefaults.tagHeight, drawn
 * by Shimmer in the given colour.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.Shimmer
import de.ixviren.foundation.ui.ShimmerDefaults

@Composable
fun ShimmerTag(
    modifier: Modifier = Modifier,
    color: Color = ShimmerDefaults.Colors.primary
) {
    // The size is applied after the caller's modifier, so earlier constraints from the caller can
    // still limit it.
    Shimmer(
        modifier = modifier.size(42.dp, WidgetDefaults.tagHeight),
        color = color,
    )
}
