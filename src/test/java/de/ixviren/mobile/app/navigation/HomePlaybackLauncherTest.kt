/*
 * Checks that HomeActivity's playbackNavigationRequestsHandler turns JoynPlayerData into playback
 * requests on the PlaybackController registered in the app services. Before the activity is built,
 * five services are replaced with proxies that return empty values, and the controller is replaced
 * with a proxy that records the arguments of each startPlayback call. Registering them first means
 * the activity's component picks up these objects when it is created. The recorded list is
 * asserted straight after the calls, so each request must reach the controller synchronously, with
 * isDeeplink false.
 */
package de.ixviren.mobile.app.navigation

import app.dalradex.DalraDexClient
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.continuewatching.ContinueWatchingStarter
import app.di2.AppComponent
import app.download.DownloadErrorHandler
import app.download.DownloadManager2
import app.eventsink.EventSource
import app.identity.UniversalIdProvider
import app.locator.ServiceLocator as ComponentLocator
import cast.request.PlaybackIdentifier
import chromecast2.ChromecastActiveSource
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.MobileApplication
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import playback2.PlaybackController as PlaybackController2
import playback2.PlaybackRequestArgs

/**
 * Play from the main screen: HomeActivity's playback handler (the launcher its component builds)
 * hands an episode to the player as on-demand playback of its asset and a playlist as the
 * playlist, while the omni player's flag is on (the German tenant). The omni player's controller is
 * not in the build: a double records what it is asked to start.
 */
@RunWith(RobolectricTestRunner::class)
class HomePlaybackLauncherTest {
    /** DalraDex keeps one client per process, and each test's application makes its own. */
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    /**
     * A proxy for any interface type. Methods declared to return exactly StateFlow get a
     * MutableStateFlow holding EventSource.empty, Flow gets emptyFlow, List gets emptyList, and
     * everything else gets null. Methods that return a primitive therefore cannot be called on it.
     */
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
    fun playOpensTheOmniPlayerOnTheAsset() {
        // The application's component, changed before HomeActivity is created.
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        for (type in listOf(
            ContinueWatchingStarter::class.java, DownloadManager2::class.java, DownloadErrorHandler::class.java,
            UniversalIdProvider::class.java, ChromecastActiveSource::class.java,
        )) {
            // The unchecked cast lets registerInstance take each type with its own proxy.
            @Suppress("UNCHECKED_CAST")
            services.registerInstance(type as Class<Any>, idle(type))
        }
        val started = mutableListOf<Pair<PlaybackIdentifier, PlaybackRequestArgs>>()
        services.registerInstance(
            PlaybackController2::class.java,
            Proxy.newProxyInstance(PlaybackController2::class.java.classLoader, arrayOf(PlaybackController2::class.java)) { _, method, args ->
                if (method.name == "startPlayback") started += args[0] as PlaybackIdentifier to args[1] as PlaybackRequestArgs
                null
            } as PlaybackController2,
        )
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // Create, start and visible only, without postCreate or resume.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Expected results: an episode becomes OnDemand playback of its id, and a playlist becomes
        // Playlist of its id.
        activity.playbackNavigationRequestsHandler.openJoynPlayer(JoynPlayerData("episode-7", JoynPlayerContentType.Episode))
        activity.playbackNavigationRequestsHandler.openJoynPlayer(JoynPlayerData("playlist-3", JoynPlayerContentType.Playlist))

        assertEquals(
            listOf(
                PlaybackIdentifier.OnDemand("episode-7") to PlaybackRequestArgs(isDeeplink = false),
                PlaybackIdentifier.Playlist("playlist-3") to PlaybackRequestArgs(isDeeplink = false),
            ),
            started,
        )
    }
}
