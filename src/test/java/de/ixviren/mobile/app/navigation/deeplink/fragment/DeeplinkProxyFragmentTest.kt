package de.ixviren.mobile.app.navigation.deeplink.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.catalog.PageRepository
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkViewModel.DeeplinkDirection
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWebView
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A deep link that HomeActivity hands to the deep link proxy screen: the app's own deep link
 * handler opens DeeplinkProxyFragment with the link's key, and the proxy resolves it through its
 * view model against the stand-in backend and asks for the screen it leads to.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkProxyFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    /** What the proxy screens of the test showed, in order. */
    private val directions = mutableListOf<DeeplinkDirection>()
    private val proxies = mutableListOf<DeeplinkProxyFragment>()
    private var home: ActivityController<HomeActivity>? = null

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The page catalog (app/catalog/GraphqlCatalog) is not in the build; a collection link does not use it.
        val services = ServiceLocator.get(app, AppComponent::class.java).services
        services.registerInstance(
            PageRepository::class.java,
            Proxy.newProxyInstance(PageRepository::class.java.classLoader, arrayOf(PageRepository::class.java)) { _, method, _ ->
                throw UnsupportedOperationException(method.name)
            } as PageRepository,
        )
    }

    /**
     * The test's HomeActivity is destroyed, so that its window and animations end with it: left running, they go on
     * drawing into the next test of the JVM (one main looper and choreographer), whose start then runs on their frames.
     */
    @After
    fun stop() {
        home?.pause()?.stop()?.destroy()
        backend.shutdown()
    }

    private fun openLink(link: String): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        home = controller
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                    if (f is DeeplinkProxyFragment) {
                        proxies += f
                        ViewModelProvider(f)[DeeplinkViewModel::class.java].observeNavigationEvents()
                            .observeForever { directions += it }
                    }
                }
            },
            true,
        )
        return controller.setup().get()
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun collectionLinkOpensTheProxyWhichAsksForTheLanesGrid() {
        openLink("prirodor://route/collection/filme?id=l-movies")

        runUntil { directions.any { it is DeeplinkDirection.CollectionGridDirection } }

        assertEquals(1, proxies.size)
        val grid = directions.filterIsInstance<DeeplinkDirection.CollectionGridDirection>().single()
        assertEquals("l-movies", grid.navDirections.arguments.getString("blockId"))
        assertEquals("Filme", grid.navDirections.arguments.getString("title"))
    }

    @Test
    fun offlineTheProxyShowsTheConnectionError() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        openLink("prirodor://route/collection/filme?id=l-movies")
        runUntil { directions.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        val error = directions.single() as DeeplinkDirection.Error
        assertTrue(error.throwable is app.nonfatal.NoInternetConnectionException)
        val view = proxies.single().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.loading_indicator).visibility)
    }
}
