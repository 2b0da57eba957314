// Stand-in for Compose ui's painterResource under its minified name z2.d_2 (c = painterResource(id)):
// hands on to androidx.compose.ui.res.painterResource.
package z2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object d_2 {
    @Composable
    fun c(id: Int): Painter = painterResource(id)
}
