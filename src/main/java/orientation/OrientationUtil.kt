package orientation

import android.view.View
import android.view.Window

/**
 * Sensor angles (OrientationEventListener degrees) of the two screen orientations, and the system
 * UI setup of a fullscreen window.
 */
object OrientationUtil {

    private val portraitRanges = listOf(315..359, 0..44, 135..224)

    private val landscapeRanges = listOf(45..134, 225..314)

    fun getPortraitOrientationRanges(): List<IntRange> = portraitRanges

    fun getLandscapeOrientationRanges(): List<IntRange> = landscapeRanges

    /**
     * Hides the status and navigation bars of the window; a swipe shows them for a moment.
     */
    @Suppress("DEPRECATION")
    fun setupFullscreen(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
