package de.ixviren.mobile.app.splash

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/**
 * The launcher's error path: the manifest's MAIN/LAUNCHER intent starts SplashActivity of the real
 * MobileApplication; without a connection it stays on the splash screen with its connection overlay
 * (the way on to HomeActivity: AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    /** Each test is a cold start, as in a new process: the completed-start flag is not set yet. */
    @Before
    fun coldStart() {
        flag = false
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun offlineStartStaysOnSplashWithTheConnectionOverlay() {
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val splash = launchShown(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
        val viewModel = ViewModelProvider(splash)[SplashViewModel::class.java]
        val overlay = runUntil { viewModel.overlay.value.overlay }

        assertNotNull(overlay)
        assertEquals(SplashViewModel.SplashUiState.Loading, viewModel.uiState.value)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /** Starts the activity and shows its window, as the window manager does on a device (Robolectric leaves it hidden). */
    private fun launchShown(intent: Intent): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().also { controller ->
            val root: Any = (controller.get() as Activity).window.decorView.parent
            ReflectionHelpers.callInstanceMethod<Any>(
                root, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true)
            )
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
