// Stand-in for Compose material3's MaterialTheme under its minified name app.popup.y2_2
// (e() = MaterialTheme.typography, a() = MaterialTheme.colorScheme, whose members are read under short names): hands on to
// androidx.compose.material3.MaterialTheme.
package app.popup

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object y2_2 {
    @Composable
    fun e(): TypographyNames = TypographyNames(MaterialTheme.typography)

    @Composable
    fun a(): ColorSchemeNames = ColorSchemeNames(MaterialTheme.colorScheme)

    class TypographyNames(private val typography: Typography) {
        /** The small body text style. */
        fun c(): TextStyle = typography.bodySmall

        /** The medium title text style. */
        fun A(): TextStyle = typography.titleMedium
    }

    class ColorSchemeNames(private val colorScheme: ColorScheme) {
        /** The colour of text and icons on the surface. */
        fun L(): Color = colorScheme.onSurface
    }
}
