/*
 * Two tests run HomeActivity with the app's FeatureFlags wrapped so that OMNI_PLAYER_FOR_VOD reads
 * false and every other flag reads as the app resolves it. The first test lets the real navigation
 * run, polls for the started activity and reads JoynPlayerData and MediaPlayerKey back from its
 * extras. The second test replaces NavigationController with a proxy that records the action id of
 * each NavDirections passed to navigate. Partway through, it turns NEW_PLAYER_GATE off through the
 * mutable set the wrapper reads on every call. Both tests reset flag and the DalraDexClient
 * instance and register a WebView package before building the activity.
 */
package de.ixviren.mobile.app.navigation

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.mediaplayer.JoynPlayerActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import flags.FeatureFlag as AppFlag
import java.time.Duration
import app.legacy.navigation.NavigationController
import java.lang.reflect.Proxy
import androidx.navigation.NavDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * Play with the legacy player host: without the omni player's flag (PlaybackLauncher's navigation
 * path), HomeActivity's playback handler opens a movie through the home graph's global action
 * `action_joynPlayer`, which starts JoynPlayerActivity with the asset as its arguments. On that path the
 * launcher picks the legacy player screen by content type and the new-player gate.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyPlayerLaunchTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    @Test
    fun playWithoutTheOmniPlayerStartsJoynPlayerActivityOnTheAsset() {
        flag = false
        // Clears DalraDexClient's static instance by reflection, so this test's application builds
        // its own client.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The tenant's flags as the app resolves them, with the omni player for VOD switched off.
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        // Captured before the replacement, so the wrapper delegates to the original and not to
        // itself.
        val appFlags = services[FeatureFlags::class.java]
        services.registerInstance(FeatureFlags::class.java, object : FeatureFlags {
            // A flag reads true only if it is not the omni player flag and the original reports it
            // enabled.
            override fun isEnabled(flag: FeatureFlag) = flag != AppFlag.OMNI_PLAYER_FOR_VOD && appFlags.isEnabled(flag)
        })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the home graph is showing its start destination before the launch.
        assertEquals(R.id.homeFragment, home.getNavController().currentDestination?.id)

        home.playbackNavigationRequestsHandler.openJoynPlayer(JoynPlayerData("m-1", JoynPlayerContentType.Movie))
        // nextStartedActivity removes the intent it returns. The loop below polls up to 50 times,
        // each time advancing 100 ms of looper time and sleeping 20 ms, and stops once an intent
        // has arrived.
        var started = shadowOf(home).nextStartedActivity
        repeat(50) {
            if (started == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                started = shadowOf(home).nextStartedActivity
            }
        }

        // If nothing was started, the safe calls give null and this assertion fails before the !!
        // below.
        assertEquals(JoynPlayerActivity::class.java.name, started?.component?.className)
        // Sets the bundle's class loader so the app's Parcelable types can be read back from the
        // extras.
        val extras = started!!.extras!!.apply { classLoader = JoynPlayerData::class.java.classLoader }
        @Suppress("DEPRECATION")
        assertEquals(JoynPlayerData("m-1", JoynPlayerContentType.Movie), extras.getParcelable<JoynPlayerData>("joynPlayerData"))
        @Suppress("DEPRECATION")
        assertEquals("m-1", extras.getParcelable<MediaPlayerKey>("mediaPlayerKey")?.assetId)
    }

    @Test
    fun theNavigationPathPicksThePlayerScreenByContentTypeAndGate() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        val appFlags = services[FeatureFlags::class.java]
        // A mutable set read on every isEnabled call, so adding to it later changes the flags at
        // once.
        val off = mutableSetOf<FeatureFlag>(AppFlag.OMNI_PLAYER_FOR_VOD)
        services.registerInstance(FeatureFlags::class.java, object : FeatureFlags {
            override fun isEnabled(flag: FeatureFlag) = flag !in off && appFlags.isEnabled(flag)
        })
        // The router records the directions it is asked to open.
        val opened = mutableListOf<Int>()
        services.registerInstance(
            NavigationController::class.java,
            Proxy.newProxyInstance(NavigationController::class.java.classLoader, arrayOf(NavigationController::class.java)) { _, method, args ->
                if (method.name == "navigate") (args[1] as NavDirections?)?.let { opened += it.actionId }
                null
            } as NavigationController,
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val launcher = home.playbackNavigationRequestsHandler

        launcher.openJoynPlayer(JoynPlayerData("m-1", JoynPlayerContentType.Movie))
        launcher.openJoynPlayer(JoynPlayerData("live-1", JoynPlayerContentType.Live))
        launcher.openJoynPlayer(JoynPlayerData("pl-1", JoynPlayerContentType.Playlist))
        // The flag is switched off only for the last call; the three calls above ran with it on.
        off += AppFlag.NEW_PLAYER_GATE
        launcher.openJoynPlayer(JoynPlayerData("m-1", JoynPlayerContentType.Movie))

        // A movie with the gate on opens action_joynPlayer. Live and playlist open
        // action_mediaPlayerFragment, and so does the movie once the gate is off.
        assertEquals(
            listOf(R.id.action_joynPlayer, R.id.action_mediaPlayerFragment, R.id.action_mediaPlayerFragment, R.id.action_mediaPlayerFragment),
            opened,
        )
    }
}
