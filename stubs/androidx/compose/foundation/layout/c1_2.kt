// Stand-in for the minified window-insets padding helpers of Compose foundation-layout (c1_2), which can't
// be had under that name: each member hands on to the real modifier of androidx.compose.foundation.layout.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c1_2 {
    /** Keeps the content clear of a display cutout. */
    fun a(modifier: Modifier): Modifier = modifier.displayCutoutPadding()

    /** Keeps the content above the on-screen keyboard. */
    fun b(modifier: Modifier): Modifier = modifier.imePadding()

    /** Keeps the content clear of the navigation bar. */
    fun d(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** Keeps the content clear of the status and navigation bars. */
    fun e(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
