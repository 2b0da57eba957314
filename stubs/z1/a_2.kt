// Stand-in for Compose ui's draw-alpha file class under its minified name z1.a_2 (a = Modifier.alpha):
// hands on to androidx.compose.ui.draw.alpha.
package z1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object a_2 {
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
