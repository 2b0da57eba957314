/*
 * Hosts FullScreenWarningFragment in a bare FragmentActivity that builds the fragment component
 * from the app's real components, so injection works without HomeActivity. show adds the fragment
 * to the content container and drains the main looper before any view is read. If no WebView
 * package is registered, the fragment shows the update-WebView title. With a package registered,
 * the test installs an InfoScreen in ConfigOverrides and then checks its headline, its proceed
 * button, its back handling and the display count stored in preferences.
 */
package de.ixviren.mobile.app.navigation

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di2.ActivityComponentImpl
import app.di2.AppComponentImpl
import app.di2.FragmentComponentImpl
import app.locator.ServiceLocator
import app.warning.UserScreenCounter
import config.model.DisplayFrequency
import config.model.Icon2
import config.model.InfoScreen
import config2.ConfigOverrides
import de.renmezo.prirodor.R
import featureflags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import preferences.PreferencesProvider
import tracking.EventTracker

/**
 * The full-screen warning, injected by the app's fragment component, shows what its view model
 * decides: the WebView notice without a WebView, else the configured info screen.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenWarningFragmentTest {
    /** Hands its fragments the app's fragment component, as HomeActivity's component does. */
    class HostActivity : FragmentActivity(), fx.c_2 {
        /**
         * Built on first request and then reused, so every fragment gets the same bottomNav and
         * activity component.
         */
        private val component by lazy {
            // Components come from the application through ServiceLocator, so this host shares the
            // services that the tests change.
            val app = ServiceLocator.get(this, AppComponentImpl::class.java)
            val activityComponent = ActivityComponentImpl(app, this)
            val bottomNav = BottomNavController(this, app.services[EventTracker::class.java], app.services[FeatureFlags::class.java])
            object : cx.g_2.FragmentComponentBuilder {
                // Creates a new FragmentComponentImpl for each fragment, sharing the activity,
                // bottomNav and cmpController.
                override fun fragmentComponent(fragment: Fragment): Any =
                    FragmentComponentImpl(app, this@HostActivity, bottomNav, activityComponent.cmpController)
            }
        }

        override fun generatedComponent(): Any = component
        /**
         * Returns the activity itself.
         */
        override fun componentManager(): fx.b_2<*> = this
    }

    private fun show(): Pair<HostActivity, FullScreenWarningFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = FullScreenWarningFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains work posted while the fragment starts, so its views show the view model's
        // decision.
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    @Test
    fun missingWebViewShowsWebViewNotice() {
        val (activity, fragment) = show()

        val title = fragment.requireView().findViewById<TextView>(R.id.title_text_view)
        assertEquals(activity.getString(R.string.update_system_webview_title), title.text.toString())
    }

    @Test
    fun infoScreenThatAllowsUseOffersProceedAndKeepsBack() {
        // With a WebView package present, the fragment does not show the WebView notice and uses
        // the configured info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val app = ServiceLocator.get(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AppComponentImpl::class.java)
        // Installed as the ConfigOverrides fallback before the fragment exists. Its id is the key
        // the counter is read with below.
        app.services[ConfigOverrides::class.java].fallback = InfoScreen(
            id = "maintenance", icon = Icon2.CONFETTI, frequency = DisplayFrequency.Always,
            sdkVersionsPredicate = null, appVersionsPredicate = null, installerStorePredicate = null,
            tenantPredicate = null, headline = "Maintenance tonight", message = "Some pages may be slow.",
            infoButtonText = "More", infoButtonUrl = "http://localhost/info", proceedButtonText = "Carry on",
            backgroundImagePortraitUrl = null, backgroundImageLandscapeUrl = null,
        )

        val (_, fragment) = show()
        val view = fragment.requireView()

        assertEquals("Maintenance tonight", view.findViewById<TextView>(R.id.title_text_view).text.toString())
        // The proceed button shows the screen's proceedButtonText and is visible.
        val proceed = view.findViewById<View>(R.id.additional_button)
        assertEquals(View.VISIBLE, proceed.visibility)
        assertEquals("Carry on", proceed.findViewById<TextView>(R.id.button_text).text.toString())
        // further use is allowed, so back stays on the warning instead of closing the app
        assertTrue(fragment.onBackPressed())
        // A fresh counter over the same preferences reads what the fragment stored: one showing
        // gives a count of 1.
        val counter = UserScreenCounter(app.services[PreferencesProvider::class.java])
        assertEquals(1, counter.getCount(UserScreenCounter.UserScreenId("maintenance")))
    }
}
