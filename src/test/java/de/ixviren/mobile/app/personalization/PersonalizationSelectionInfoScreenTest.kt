/*
 * Starts HomeActivity and waits until its nav host shows a first fragment. It then adds a
 * PersonalizationSelectionInfoFragment to the host's own container, using arguments built by the
 * navigation direction, and checks the title and description views. commitNow attaches the
 * fragment synchronously, so its view can be read right after the transaction. The logo URL is
 * passed in but not checked.
 */
package de.ixviren.mobile.app.personalization

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sports selection's info screen inside HomeActivity, injected through the activity's component:
 * it shows the title and description that the selection screen's direction hands it.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalizationSelectionInfoScreenTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Allows up to 60 s of real time. On timeout it returns silently, and the later lookups fail
     * instead.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun theInfoShowsWhatTheSelectionScreenHandsIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment
        // Waits until the host's start destination is in place before adding another fragment to
        // the same container.
        runUntil { host.childFragmentManager.primaryNavigationFragment != null }
        val info = PersonalizationSelectionInfoFragment().apply {
            // Taking the arguments from the direction gives the fragment a bundle with the keys
            // the navigation action defines.
            arguments = PersonalizationInfoDirections
                .actionPersonalizationSelectionInfoFragment("Your sports", "Pick up to three sports", "https://img/logo").arguments
        }
        // host.id is the container view id, so the fragment's view goes into the host's layout.
        host.childFragmentManager.beginTransaction().add(host.id, info).commitNow()

        val view = info.requireView()
        assertEquals("Your sports", view.findViewById<TextView>(R.id.personalization_info_title).text.toString())
        assertEquals("Pick up to three sports", view.findViewById<TextView>(R.id.personalization_info_description).text.toString())
    }
}
