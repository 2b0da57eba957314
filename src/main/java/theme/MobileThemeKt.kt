package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import app.theme.MobileTheme

/**
 * Shows content in the app's MobileTheme, on a surface of the given accent colour.
 */
@Composable
fun showMobileTheme(
    accentColor: Color = ColorPalette.defaultColor(),
    content: @Composable () -> Unit,
) = MobileTheme(accentColor, content)
