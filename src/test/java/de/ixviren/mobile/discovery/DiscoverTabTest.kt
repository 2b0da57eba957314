package de.ixviren.mobile.discovery

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.discovery.DiscoveryUiState
import app.discovery.DiscoveryViewModel
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import discovery.DiscoveryRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import de.renmezo.prirodor.R as AppR

/** The discover tab of HomeActivity's bottom navigation opens the discovery screen with the app's own services. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    @Test
    fun selectingTheDiscoverTabShowsTheDiscoveryScreen() {
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            flag = false
            // Resets process-wide start state as the other screen tests do, and gives
            // ShadowWebView a current WebView package to report.
            DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Runs the main looper's queued tasks once; unlike a polling wait, it does not wait
            // for background threads.
            shadowOf(Looper.getMainLooper()).idle()

            home.bottomNavController.selectMenu(BottomNavMenu.DISCOVER)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(AppR.id.bottom_nav_menu_discover, home.findViewById<BottomNavigationView>(AppR.id.bottom_navigation_view).selectedItemId)
            assertEquals(AppR.id.discoveryFragment, home.getNavController().currentDestination?.id)
            val host = home.supportFragmentManager.findFragmentById(AppR.id.fragment_host_layout) as NavHostFragment
            val shown = host.childFragmentManager.primaryNavigationFragment as DiscoveryFragment
            val view = shown.requireView() as AbstractComposeView
            // A composed and attached Compose view holds exactly one child.
            assertTrue(view.isAttachedToWindow && view.childCount == 1)

            // It shows what the app's discovery config holds: one card an item, or the error layout without items.
            val items = services[DiscoveryRepository::class.java].getDiscoveryItems().orEmpty()
            // ViewModelProvider on the fragment returns the fragment's existing view model, so
            // this is the state the screen renders.
            val state = ViewModelProvider(shown)[DiscoveryViewModel::class.java].uiState.value.uiState
            // Null or empty items must show the placeholder, with the state's text as the failure
            // message; otherwise Loaded must hold as many items, so three items in the config mean
            // three in the state.
            if (items.isEmpty()) {
                assertTrue(state.toString(), state is DiscoveryUiState.Placeholder)
            } else {
                assertEquals(items.size, (state as DiscoveryUiState.Loaded).items.size)
            }
        } finally {
            backend.shutdown()
        }
    }
}
