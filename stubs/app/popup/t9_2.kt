// Stand-in for Compose material3's Text under its minified name app.popup.t9_2 (n = Text for an
// AnnotatedString, m = Text for a String): hands on to androidx.compose.material3.Text.
package app.popup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object t9_2 {
    @Composable
    fun n(text: AnnotatedString, modifier: Modifier = Modifier, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle) {
        Text(text = text, modifier = modifier, textAlign = textAlign, maxLines = maxLines, style = style)
    }

    @Composable
    fun m(text: String, color: Color = Color.Unspecified, fontWeight: FontWeight? = null, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle) {
        Text(text = text, color = color, fontWeight = fontWeight, textAlign = textAlign, maxLines = maxLines, style = style)
    }
}
