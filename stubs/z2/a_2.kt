// Stand-in for Compose ui's colorResource under its minified name z2.a_2 (a = colorResource(id)):
// hands on to androidx.compose.ui.res.colorResource.
package z2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object a_2 {
    @Composable
    fun a(id: Int): Color = colorResource(id)
}
