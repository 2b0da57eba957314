// Stand-in for Compose ui's Modifier.clip under its minified name z1.a: hands on to
// androidx.compose.ui.draw.clip.
package z1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

fun Modifier.a(shape: Shape): Modifier = clip(shape)
