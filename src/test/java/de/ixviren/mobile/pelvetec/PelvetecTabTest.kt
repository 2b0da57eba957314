/*
 * Drives HomeActivity under Robolectric to check what the PELVETEC bottom tab opens. Selecting the
 * tab must land on PelvetecOverviewFragment with a composed view. Its view model, created from the
 * fragment through ViewModelProvider, must then leave LoadingState for a ContentState listing the
 * channels that StandInBackend serves. The backend listens on the base URL built by the app's own
 * ApiGatewayFactory, so the app's requests reach it. The main looper is idled after each step so
 * fragment transactions finish before the asserts, and the backend is shut down in finally even
 * when an assertion fails.
 */
package de.ixviren.mobile.pelvetec

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.logtags.PelvetecOverviewUiState
import app.logtags.PelvetecOverviewViewModel
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The pelvetec tab of HomeActivity's bottom navigation opens the channels overview
 * (PelvetecOverviewFragment), its view model made from the app's services, which loads the channel
 * collection from the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class PelvetecTabTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    @Test
    fun selectingThePelvetecTabShowsTheChannelsOverview() {
        // Started before the activity is built, so the requests made while HomeActivity sets up
        // already find the backend listening.
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            // flag and the DalraDexClient singleton are static state that can outlive one test.
            // Setting flag to false and nulling the instance field through reflection puts this
            // run on the same starting state whatever ran before.
            flag = false
            DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            // Gives ShadowWebView a current WebView package, so code that asks for it while the
            // activity starts gets a package with a name and version.
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            // Only the tab is selected here; the idle that follows runs the posted navigation so
            // the destination and fragment exist before they are checked.
            home.bottomNavController.selectMenu(BottomNavMenu.PELVETEC)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(R.id.bottom_nav_menu_pelvetec, home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
            assertEquals(R.id.pelvetecOverviewFragment, home.getNavController().currentDestination?.id)
            val host = home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment
            // The NavHostFragment's child manager makes the current destination's fragment its
            // primary navigation fragment. The !! turns a missing fragment into an immediate
            // failure.
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            assertTrue(shown is PelvetecOverviewFragment)
            val view = shown.requireView() as AbstractComposeView
            // One child in the compose view shows that setContent has attached the composition,
            // not just an empty container.
            assertTrue(view.isAttachedToWindow && view.childCount == 1)
            val viewModel = ViewModelProvider(shown)[PelvetecOverviewViewModel::class.java]
            // Polls for at most ten seconds. Thread.sleep gives the background network work real
            // time, and idle() runs the main-thread posts that publish the new state. The loop
            // stops at the first state other than LoadingState; an error state then fails on the
            // cast below.
            val deadline = System.currentTimeMillis() + 10000
            while (viewModel.state.value.uiState == PelvetecOverviewUiState.LoadingState && System.currentTimeMillis() < deadline) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
            }
            // The stand-in's "/pelvetec" grid holds brands b-3, b-1, b-2, each with its page.
            val loaded = viewModel.state.value.uiState as PelvetecOverviewUiState.ContentState
            // Checks both the order and each channel's title and path, so a reordered grid or a
            // wrong path mapping fails here.
            assertEquals(listOf("Kanal Drei" to "/kanal-drei", "Kanal Eins" to "/kanal-eins", "Kanal Zwei" to "/kanal-zwei"), loaded.content.channels.map { it.title to it.path })
        } finally {
            backend.shutdown()
        }
    }
}
