package de.ixviren.mobile.app.home

import app.dalradex.DalraDexClient
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.continuewatching.ContinueWatchingStarter
import app.di2.AppComponent
import app.download.DownloadErrorHandler
import app.download.DownloadManager2
import app.eventsink.EventSource
import app.identity.UniversalIdProvider
import app.locator.ServiceLocator
import app.reminder.ReminderScheduler
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import chromecast2.ChromecastActiveSource
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.playback.PlaybackController
import de.renmezo.prirodor.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import resume.ResumeManager

/**
 * The home tab: HomeActivity, started from the real MobileApplication, opens its home graph on
 * HomeFragment, which loads the landing page "/" from the stand-in backend and lists its lanes.
 * The services of parts that are not in the build yet (resume positions, downloads, continue
 * watching, identity envelopes, reminders, the player launcher, the cast button's availability)
 * are test doubles that do nothing, as in HomeActivityStartTest.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentLanesTest {
    /** DalraDex keeps one client per process, and each test's application makes its own. */
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /** An interface whose methods do nothing; flows and event sources stay empty. */
    private fun <T : Any> idle(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                kotlinx.coroutines.flow.StateFlow::class.java -> MutableStateFlow(EventSource.empty<Any>())
                kotlinx.coroutines.flow.Flow::class.java -> emptyFlow<Any>()
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }
    )

    @Test
    fun homeTabShowsTheLanesOfTheLandingPage() {
        val services = ServiceLocator.get(app, AppComponent::class.java).services
        for (type in listOf(
            ResumeManager::class.java, ContinueWatchingStarter::class.java, DownloadManager2::class.java,
            DownloadErrorHandler::class.java, UniversalIdProvider::class.java, ReminderScheduler::class.java,
            PlaybackController::class.java, ChromecastActiveSource::class.java,
        )) {
            if (services.getOrNull(type) == null) {
                @Suppress("UNCHECKED_CAST")
                services.registerInstance(type as Class<Any>, idle(type))
            }
        }
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val lanes = fragment.requireView().findViewById<RecyclerView>(R.id.sushi_bar_recycler_view)

        val deadline = System.currentTimeMillis() + 30_000
        while (lanes.adapter !is EditorialAdapter || lanes.adapter!!.itemCount == 0) {
            check(System.currentTimeMillis() < deadline) { "no lanes shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        lanes.measure(0, 0)
        lanes.layout(0, 0, 1080, 4000)

        val headlines = (0 until lanes.childCount).map { (lanes.getChildAt(it) as TextView).text.toString() }
        assertEquals("Highlights", headlines.first())
        assertTrue(headlines.size > 1)
    }
}
