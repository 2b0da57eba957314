// Stand-in for Compose material3's Icon under its minified name app.popup.q2_2 (f = Icon(painter, …)):
// hands on to androidx.compose.material3.Icon.
package app.popup

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object q2_2 {
    @Composable
    fun f(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color) {
        Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
    }
}
