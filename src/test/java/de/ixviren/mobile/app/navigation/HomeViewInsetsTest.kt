/*
 * Inflates the home_view layout by resource name into a plain AppCompatActivity and attaches a
 * listener to each of three sections, looked up by id name. It then dispatches a single set of
 * system bar insets to HomeView. Each listener records the system bar insets its section receives
 * and passes them on unchanged.
 */
package de.ixviren.mobile.app.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * HomeView hands the window insets to its sections: the reg wall all but the top one, the navigation
 * only the top one, the content all of them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewInsetsTest {
    @Test
    fun sectionsGetTheirShareOfTheSystemBarInsets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The layout is looked up by name at runtime. The cast requires its root to be a HomeView.
        val layout = activity.resources.getIdentifier("home_view", "layout", activity.packageName)
        val home = LayoutInflater.from(activity).inflate(layout, null) as HomeView
        val received = mutableMapOf<String, Insets>()
        for (section in listOf("content_section", "navigation_section", "regwall_section")) {
            home.findViewById<View>(activity.resources.getIdentifier(section, "id", activity.packageName))
                .setOnApplyWindowInsetsListener { _, insets ->
                    received[section] = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars())
                    insets
                }
        }
        // Each side has a different value (left 10, top 20, right 30, bottom 40), so each
        // assertion shows which sides a section kept: the reg wall loses the top 20, and the
        // navigation keeps only the top 20.
        val systemBars = Insets.of(10, 20, 30, 40)
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), systemBars).build()

        home.dispatchApplyWindowInsets(insets.toWindowInsets()!!)

        assertEquals(Insets.of(10, 0, 30, 40), received["regwall_section"])
        assertEquals(Insets.of(0, 20, 0, 0), received["navigation_section"])
        assertEquals(systemBars, received["content_section"])
    }
}
