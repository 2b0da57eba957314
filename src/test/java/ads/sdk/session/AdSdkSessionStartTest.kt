package ads.sdk.session

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ads4.AdSdkException
import adsdk.AdClient
import adsdk.AdException
import app.ads.AdSdkInitializer
import app.dalradex.DalraDexClient
import app.di2.AppComponentImpl
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.SplashActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.oasisjsbridge.JsBridgeError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import app.locator.ServiceLocator
import java.time.Duration

/**
 * The ad SDK's session starts from the app's start (SplashActivity hands on to AdSdkStarter) as the project's own
 * AdSdkSession; its JavaScript engine can't start here, so the session never gets ready and playback has no ads.
 */
@RunWith(RobolectricTestRunner::class)
class AdSdkSessionStartTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun theAppsStartPreparesTheSessionWhoseEngineCannotStartSoNoAdsArePlayed() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Its window shown, as the window manager does on a device (Robolectric leaves it hidden).
        ReflectionHelpers.callInstanceMethod<Any>(
            splash.window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true)
        )
        val started = runUntil { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)

        val initializer = ServiceLocator.get(app, AppComponentImpl::class.java).services[AdSdkInitializer::class.java]
        val session = initializer.getInitializationStatus() as AdClient
        assertEquals("ads.sdk.session.AdSdkSession", session.javaClass.name)

        // Never ready: the ad breaks can't be fetched and no ad session exists, so playback goes on without ads.
        val adBreaks = runBlocking { session.fetchSessions() }
        assertTrue(adBreaks.exceptionOrNull() is AdException.ClientNotInitializedException)
        assertNull(session.getSession())

        // Why: the script's JavaScript engine does not start (a later preparation tries the whole load again).
        val failure = runBlocking { session.prepare() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is AdSdkException.JsBridgeException && failure.cause is JsBridgeError.StartError)
    }

    private fun <T> runUntil(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 30_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            result = value()
        }
        return result
    }
}
