// Stand-in for a minified padding modifier of Compose foundation-layout, called in extension form
// with two sizes (p = padding(top, bottom), as DiscoveryFragment keeps the bottom navigation's height
// free below its content): hands on to androidx.compose.foundation.layout.padding.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.p(top: Dp, bottom: Dp): Modifier = padding(top = top, bottom = bottom)
