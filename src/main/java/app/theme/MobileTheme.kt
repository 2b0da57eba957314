/*
 * Root theme composable for the app. It installs ripple as the indication for clickable content
 * and applies the app's Material colour scheme, shapes and typography. It then fills a Surface
 * with the accent colour behind the content, so text and icons drawn inside inherit the chosen
 * on-accent colour.
 */
package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

@Composable
fun MobileTheme(
    accentColor: Color = ColorPalette.defaultColor(),
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalIndication provides ripple(),
) {
    // The on-accent lookup must sit inside MaterialTheme, because contentColorFor resolves its
    // colour against the current MaterialTheme colour scheme.
    MaterialTheme(
        colorScheme = MobileMaterial.colors,
        shapes = MobileMaterial.shapes,
        typography = MobileMaterial.typography
    ) {
        // The palette's accent has its own on-accent colour; any other colour uses the scheme's content colour.
        val onAccentColor =
            if (accentColor == ColorPalette.accent) ColorPalette.onAccent
            else contentColorFor(accentColor)

        // Surface provides contentColor as the local content colour for everything in content.
        Surface(
            color = accentColor,
            contentColor = onAccentColor,
            content = content
        )
    }
}
