/*
 * Checks loadImageWithFallbackText with a null URL: the failed load must put the given text into
 * the fallback view, make that view visible, and hide the image.
 */
package app.ui.util

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Image loading through the app's Glide helpers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageLoadingTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val image = ImageView(activity)
    /**
     * Starts GONE, so the test can see the failure make it visible.
     */
    private val fallback = TextView(activity).apply { visibility = View.GONE }

    init {
        // Both views sit in one attached layout, so their visibility changes are real.
        activity.setContentView(LinearLayout(activity).apply {
            addView(image)
            addView(fallback)
        })
    }

    @Test
    fun aFailedLoadShowsTheFallbackTextAndHidesTheImage() {
        image.loadImageWithFallbackText(
            url = null,
            fallbackTextView = fallback,
            fallbackText = "Evening news",
            hideOnFallback = true,
        )
        // Runs queued main-looper work so the outcome of the load is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Evening news", fallback.text.toString())
        assertEquals(View.VISIBLE, fallback.visibility)
        assertEquals(View.GONE, image.visibility)
    }
}
