/*
 * Shows or hides the activity window's system bars from a boolean, and shows them again when the
 * effect ends. A WindowInsetsControllerCompat is remembered per window. A DisposableEffect keyed
 * on immersive applies hide or show and returns ImmersiveModeDisposable. That result shows the
 * bars before each rerun and when the effect leaves composition.
 */
package app.orientation

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the system bars while [immersive] is true and shows them otherwise.
 * On disposal, shows them again.
 */
@Composable
fun ImmersiveModeEffect(immersive: Boolean) {
    // With no activity there is no window to change, so the effect is skipped.
    val window = LocalActivity.current?.window ?: return
    val windowInsetsControllerCompat = remember(window) {
        WindowInsetsControllerCompat(window, window.decorView)
    }
    DisposableEffect(immersive) {
        if (immersive) {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars can be revealed for a moment by a swipe and then hide again.
            windowInsetsControllerCompat.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars())
        }
        ImmersiveModeDisposable(windowInsetsControllerCompat)
    }
}

private class ImmersiveModeDisposable(
    private val windowInsetsControllerCompat: WindowInsetsControllerCompat,
) : DisposableEffectResult {
    override fun dispose() {
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars())
    }
}
