/*
 * Tests the UriConsumer from the app's service registry against browsers installed in
 * Robolectric's shadow package manager. installBrowser registers an activity that views http and
 * https links and, optionally, a service for the custom tabs action. With custom tabs, the
 * consumer is expected to start a VIEW intent bound to that browser's package, carrying the
 * api_gateway_key string as an "X-API-Key" header. Without custom tabs, it starts a plain VIEW
 * intent with neither. With no browser at all, nothing starts and BrowserProvider's flow emits
 * Browser.MissingBrowser exactly once.
 */
package app.browser.launch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import browser.Browser
import browser.BrowserProvider
import browser.UriConsumer
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.browser.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The link opener the app registers (UriConsumer): a custom tab where a browser offers one, the error event where none is. */
@RunWith(RobolectricTestRunner::class)
class BrowserOpenerTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * The services come from the running MobileApplication, so each test exercises the consumer
     * and provider the app itself registers.
     */
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val link = Uri.parse("https://example.org/help")

    private fun installBrowser(packageName: String, withCustomTabs: Boolean = true) {
        val packageManager = shadowOf(app.packageManager)
        val activity = ComponentName(packageName, "$packageName.Main")
        // The shadow package manager only accepts an intent filter for a component it already
        // knows, so the activity is added first.
        packageManager.addActivityIfNotPresent(activity)
        // ACTION_VIEW with the DEFAULT category and both web schemes makes this activity resolve
        // for the https link.
        packageManager.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        // A plain browser stops here, so no custom tabs service can be found for its package.
        if (!withCustomTabs) return
        val tabs = ComponentName(packageName, "$packageName.Tabs")
        packageManager.addServiceIfNotPresent(tabs)
        // This service filter is the only difference between the two installs, and so it decides
        // which intent the consumer starts.
        packageManager.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
    }

    @Test
    fun aBrowserWithCustomTabsOpensTheLinkInItsTabWithTheGatewayKey() {
        installBrowser("com.example.browser")

        services[UriConsumer::class.java].accept(link)

        // nextStartedActivity removes and returns the oldest intent the shadow application
        // recorded, or null if none was started.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.data)
        assertEquals("com.example.browser", started.`package`)
        // Masking with "and" checks only the NEW_TASK bit and lets any other flags be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(app.getString(R.string.api_gateway_key),
            started.getBundleExtra("com.android.browser.headers")!!.getString("X-API-Key"))
    }

    @Test
    fun aBrowserWithoutCustomTabsGetsThePlainLink() {
        installBrowser("com.example.plain", withCustomTabs = false)

        services[UriConsumer::class.java].accept(link)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.data)
        // No package is set, so the system is left to choose the handler for the link.
        assertNull(started.`package`)
        assertNull(started.getBundleExtra("com.android.browser.headers"))
    }

    @Test
    fun withNoBrowserAtAllTheMissingBrowserReachesTheScreensAndNothingStarts() {
        val seen = mutableListOf<Browser>()
        // The Unconfined dispatcher starts collecting on the calling thread, so the collector is
        // already subscribed when accept runs, and the emission is seen at once.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            services[BrowserProvider::class.java].browsers().collect { seen += it }
        }

        services[UriConsumer::class.java].accept(link)
        // The flow is cancelled rather than waited on.
        collector.cancel()

        assertNull(shadowOf(app).nextStartedActivity)
        // Exactly one emission, and it is the missing-browser marker.
        assertEquals(listOf<Browser>(Browser.MissingBrowser), seen)
    }
}
