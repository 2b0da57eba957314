/*
 * Builds a Material 3 light color scheme that overrides only primary, secondary and tertiary,
 * keeping lightColorScheme defaults for the rest, and applies it to the given content through
 * MaterialTheme.
 */
package app.interactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme

@Composable
fun PlaceholderTheme(
    content: @Composable () -> Unit
) {
    val colors = lightColorScheme(
        primary = Color(0xFF6650A4),
        secondary = Color(0xFF625B71),
        tertiary = Color(0xFF7D5260)
    )

    MaterialTheme(
        colorScheme = colors,
        content = content
    )
}
