/*
 * Walks from the bottom navigation's pelvetec tab, through the overview's first channel, to its
 * details page and into that page's all-assets tab. It checks state and views at each step. Both
 * view models are fetched with ViewModelProvider on the fragments that own them, so the test reads
 * the same instances the screens use. Every step that starts background work is followed by
 * waitFor, which fails the test if its condition stays false for 10 s. Synchronous navigation
 * steps only need the main looper idled. The backend lives inside try, and finally shuts it down
 * even when an assertion fails.
 */
package de.ixviren.mobile.app.pelvetec.details

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.logtags.PelvetecOverviewUiState
import app.logtags.PelvetecOverviewViewModel
import app.pelvetec.ui.CoverAdapter
import app.pelvetec2.PelvetecTab
import app.season.cover.ApiGatewayFactory
import app.sellelio.details.ChannelAssetsFragment
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * Tapping a channel of HomeActivity's pelvetec tab opens the channel's details page
 * (PelvetecDetailsFragment, by LaneNavigator's action_pelvetecDetailsFragment), which loads the channel's
 * page from the stand-in backend, offers its tabs, and its all-assets tab lists the channel's assets.
 */
@RunWith(RobolectricTestRunner::class)
class PelvetecDetailsTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    /**
     * Unlike the other tests' loops, this one asserts the condition once more after the deadline,
     * so a timeout fails right here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Sleeps 50 ms of real time so background loads can post, then advances the main
            // looper by 100 ms of virtual time.
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }

    @Test
    fun tappingAChannelOpensItsDetailsPageWithItsAssets() {
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            flag = false
            DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Lets the activity's start destination settle before the tab switch, so the selection
            // does not race the first navigation.
            shadowOf(Looper.getMainLooper()).idle()
            home.bottomNavController.selectMenu(BottomNavMenu.PELVETEC)
            shadowOf(Looper.getMainLooper()).idle()
            val host = home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment
            // Asking the provider for the overview fragment's store returns the view model that
            // fragment already uses, not an unrelated copy.
            val overview = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[PelvetecOverviewViewModel::class.java]
            // The overview's content comes from the backend, so ContentState only arrives after
            // background loading.
            waitFor { overview.state.value.uiState is PelvetecOverviewUiState.ContentState }

            // The overview's first channel is Kanal Drei (/kanal-drei); its row's click opens it.
            (overview.state.value.uiState as PelvetecOverviewUiState.ContentState).channelItems.first().onClick()
            // The click navigates through the main looper, so idling it is enough for the
            // destination to change.
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(R.id.pelvetecDetailsFragment, home.getNavController().currentDestination?.id)
            val details = host.childFragmentManager.primaryNavigationFragment as PelvetecDetailsFragment
            val viewModel = ViewModelProvider(details)[PelvetecDetailsViewModel::class.java]
            // The details view model loads the channel page from the backend asynchronously.
            // Loaded is its success state.
            waitFor { viewModel.uiState.value is DetailsUiState.Loaded }
            val loaded = viewModel.uiState.value as DetailsUiState.Loaded
            assertEquals("b-3", loaded.channel.id)
            // The tab order here is the order the tab layout must show.
            assertEquals(listOf(PelvetecTab.HIGHLIGHTS_TAB, PelvetecTab.ALL_ASSETS_TAB), loaded.tabsConfig.tabs)
            // Gives the fragment's observer a chance to build the tab layout from the Loaded state
            // before the tabs are read.
            shadowOf(Looper.getMainLooper()).idle()
            // Kanal Drei has highlights and assets but no livestream: two tabs, the second named after it.
            val tabs = details.binding.tabLayout
            assertEquals(listOf("Highlights", "All of Kanal Drei"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

            // Selecting index 1 makes the details page create ChannelAssetsFragment as a child
            // fragment.
            tabs.getTabAt(1)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            lateinit var grid: RecyclerView
            waitFor {
                val assetsTab = details.childFragmentManager.fragments.filterIsInstance<ChannelAssetsFragment>().firstOrNull()
                // also stores the grid while polling, so after waitFor succeeds, grid is the
                // RecyclerView seen holding exactly one item.
                assetsTab?.view?.findViewById<RecyclerView>(R.id.gridRecyclerView)?.also { grid = it }?.adapter?.itemCount == 1
            }
            // snapshot() exposes the adapter's loaded items, so the single asset's id can be
            // checked directly.
            assertEquals(listOf("m-5"), (grid.adapter as CoverAdapter<*>).snapshot().items.map { it.id })
        } finally {
            backend.shutdown()
        }
    }
}
