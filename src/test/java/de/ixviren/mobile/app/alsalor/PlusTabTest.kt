package de.ixviren.mobile.app.alsalor

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.alsalor.AlsalorEventBus
import app.alsalor.LegacyAlsalorSuccessEvent
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import zalvalor.AlsalorContent
import zalvalor.AlsalorLayoutConfig
import zalvalor.AlsalorLayoutFactory
import zalvalor.AlsalorResult
import zalvalor.StandInAlsalorLayoutFactory

/**
 * The plus tab of HomeActivity's bottom navigation opens the alsalor screen (PlusAlsalorFragment),
 * made by the app's own services; and the alsalor screen's rules for a layout's result.
 */
@RunWith(RobolectricTestRunner::class)
class PlusTabTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    @Test
    fun selectingThePlusTabShowsTheAlsalorScreen() {
        // Only this test needs the network, so the server is started here and stopped in finally,
        // even when an assertion fails.
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            selectPlus()
        } finally {
            backend.shutdown()
        }
    }

    private fun selectPlus() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // A WebView package is set because, as AppStartTest notes, without one home opens another
        // screen.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // idle runs pending main-thread tasks without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()

        home.bottomNavController.selectMenu(BottomNavMenu.PLUS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.bottom_nav_menu_plus, home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        assertEquals(R.id.bottomNavAlsalorFragment, home.getNavController().currentDestination?.id)
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("de.ixviren.mobile.app.alsalor.PlusAlsalorFragment", shown.javaClass.name)
        // Its compose content is composed: the view holds the composition's view.
        val view = shown.requireView() as AbstractComposeView
        // One child means the composition has put its view into the compose view.
        assertTrue(view.isAttachedToWindow && view.childCount == 1)
    }

    @Test
    fun aResultClosesToHomeFromTheNavigationAndIsHandedBackFromOtherEntries() {
        // The subscription service's layout: it reports what the test gives to the config's onResult.
        val layouts = object : AlsalorLayoutFactory {
            override fun create(config: AlsalorLayoutConfig): AlsalorContent {
                configs += config
                return StandInAlsalorLayoutFactory().create(config)
            }
        }
        // The bus replays its last event; only the new ones count.
        val successes = AlsalorEventBus.events.skip(if (AlsalorEventBus.events.hasValue()) 1 else 0).test()

        // The events are read only after the result is fired, so they count only if the state
        // keeps the event that the result produced.
        fun resultOf(entryPoint: AlsalorEntryPoint, result: AlsalorResult): List<AlsalorEvent> {
            val viewModel = AlsalorViewModel(entryPoint, layouts)
            configs.last().onResult(result)
            val events = mutableListOf<AlsalorEvent>()
            viewModel.state.value.observe { events += it }
            return events
        }

        // From NAVIGATION, both Success and Dismissed close to home.
        assertEquals(listOf(AlsalorEvent.CloseToHome), resultOf(AlsalorEntryPoint.NAVIGATION, AlsalorResult.Success))
        assertEquals(listOf(AlsalorEvent.CloseToHome), resultOf(AlsalorEntryPoint.NAVIGATION, AlsalorResult.Dismissed))
        // From the other entry points, the same result is handed back inside ResultReceived.
        assertEquals(
            listOf(AlsalorEvent.ResultReceived(AlsalorResult.Dismissed)),
            resultOf(AlsalorEntryPoint.DETAIL, AlsalorResult.Dismissed),
        )
        assertEquals(
            listOf(AlsalorEvent.ResultReceived(AlsalorResult.Success)),
            resultOf(AlsalorEntryPoint.LIVE, AlsalorResult.Success),
        )
        // Only successes reach the legacy bus, from every entry point.
        successes.assertValues(
            LegacyAlsalorSuccessEvent(AlsalorEntryPoint.NAVIGATION),
            LegacyAlsalorSuccessEvent(AlsalorEntryPoint.LIVE),
        )
        // One config per resultOf call, in call order: the two NAVIGATION models ask for PRIMARY,
        // and the DETAIL and LIVE models ask for OVERLAY.
        assertEquals(
            listOf(zalvalor.AlsalorStyle.PRIMARY, zalvalor.AlsalorStyle.PRIMARY, zalvalor.AlsalorStyle.OVERLAY, zalvalor.AlsalorStyle.OVERLAY),
            configs.map { it.style },
        )
    }

    /**
     * JUnit builds a new instance for each test, so the list starts empty in every test.
     */
    private val configs = mutableListOf<AlsalorLayoutConfig>()
}
