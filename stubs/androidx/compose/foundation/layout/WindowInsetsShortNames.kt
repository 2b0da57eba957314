// Stand-in for two minified members of Compose foundation-layout (d, e), which can't be had under
// those names: each hands on to the real inset or modifier of androidx.compose.foundation.layout.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The status bars' insets. */
val WindowInsets.Companion.d: WindowInsets
    @Composable get() = statusBars

/** Keeps the content clear of the status and navigation bars, as c1_2.e does. */
fun Modifier.e(): Modifier = systemBarsPadding()
