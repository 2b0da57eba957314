// Stand-in for minified Compose text names under package text: ErrorReporter is FontStyle,
// TextStyle is FontFamily, and ExtraMetadata.fromTypeface builds a FontFamily from a Typeface. Each hands on to
// androidx.compose.ui.text.font.
package text

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle

typealias ErrorReporter = FontStyle

typealias TextStyle = FontFamily

object ExtraMetadata {
    fun fromTypeface(typeface: Typeface): FontFamily = FontFamily(typeface)
}
