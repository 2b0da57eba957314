package app.ui.util

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the system bars of an activity. A level of 3 or more hides the status and the navigation
 * bar, a lower one the status bar only; flag 2 lets a swipe show the bars for a moment.
 */
class SystemUiHelper(
    private val activity: Activity,
    private val level: Int,
    private val flags: Int,
) {
    private val hideRunnable = Runnable { hide() }

    /**
     * Hides the bars after the delay; a later call replaces a pending one.
     */
    fun hideSystemUi(delayMillis: Long) {
        val decorView = activity.window.decorView
        decorView.removeCallbacks(hideRunnable)
        decorView.postDelayed(hideRunnable, delayMillis)
    }

    fun hide() {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior =
            if (flags and 2 != 0) WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            else WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        controller.hide(if (level >= 3) WindowInsetsCompat.Type.systemBars() else WindowInsetsCompat.Type.statusBars())
    }

    /** Shows the bars again at once, dropping a pending hide. */
    fun show() {
        val window = activity.window
        window.decorView.removeCallbacks(hideRunnable)
        WindowCompat.getInsetsController(window, window.decorView)
            .show(if (level >= 3) WindowInsetsCompat.Type.systemBars() else WindowInsetsCompat.Type.statusBars())
    }
}
