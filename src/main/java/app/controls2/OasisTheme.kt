/*
 * Builds the app's Material theme from two parts: a fixed color scheme whose colors come from
 * AdEventController, and a typography that uses one Montserrat family. The typography reads its
 * text sizes from LocalColors during composition. OasisTheme passes both to MaterialTheme around
 * the given content.
 */
package app.controls2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import app.controls.LocalColors
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import de.renmezo.oasisplayer.R

/**
 * As a top-level val, this is evaluated once. Later changes to the values returned by
 * AdEventController do not reach this scheme.
 */
private val lightPalette =
    lightColorScheme(
        primary = AdEventController.primaryColor(),
        onPrimary = AdEventController.onPrimaryColor(),
        secondary = AdEventController.secondaryColor(),
        tertiary = AdEventController.tertiaryColor(),
        onSurface = AdEventController.onSurfaceColor(),
        surfaceVariant = AdEventController.surfaceVariantColor(),
    )
/**
 * darkPalette holds the same scheme as lightPalette, so isDark does not change the colors passed
 * to MaterialTheme.
 */
private val darkPalette = lightPalette

/**
 * Bold text uses the bold file and italic style uses the italic file. Other requests are matched
 * to the nearest of these three.
 */
private val fontFamily =
    FontFamily(
        Font(R.font.montserrat),
        Font(R.font.montserrat_bold, weight = FontWeight.Bold),
        Font(R.font.montserrat_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
    )

@Composable
fun OasisTheme(
    isDark: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Sizes come from the nearest LocalColors provider. The typography is built again on each
    // recomposition, so it follows changes to that value.
    val colors = LocalColors.current
    // Title styles are bold and body styles are normal. titleLarge shares its size with bodyLarge,
    // and titleMedium with bodyMedium. Styles not set here keep Typography's defaults.
    val typography =
        Typography(
            titleLarge =
                TextStyle(
                    fontSize = colors.largeTextSize(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily,
                ),
            titleMedium =
                TextStyle(
                    fontSize = colors.mediumTextSize(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily,
                ),
            bodyLarge =
                TextStyle(
                    fontSize = colors.largeTextSize(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                ),
            bodyMedium =
                TextStyle(
                    fontSize = colors.mediumTextSize(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                ),
            bodySmall =
                TextStyle(
                    fontSize = colors.smallTextSize(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                ),
        )
    MaterialTheme(if (isDark) darkPalette else lightPalette, typography = typography, content = content)
}
