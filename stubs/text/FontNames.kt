// Stand-in for a minified Compose text name under package text: ExtraMetadata.fromTypeface builds a FontFamily from a Typeface. Each hands on to
// androidx.compose.ui.text.font.
package text

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle

object ExtraMetadata {
    fun fromTypeface(typeface: Typeface): FontFamily = FontFamily(typeface)
}
