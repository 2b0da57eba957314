package de.ixviren.mobile.grid

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.grid2.PlaybackAsset
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkDirections
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import grid.GenreGridViewModel
import grid.GridPager
import grid.GridScreenUiState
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
import java.time.Duration

/**
 * The grid screen: a collection deep link, resolved by the deep link proxy, opens the lane's grid
 * (GridFragment with GenreGridViewModel, made from the app's services), which pages the lane's
 * items from the stand-in backend; a lane the catalog lacks shows the full-screen error.
 */
@RunWith(RobolectricTestRunner::class)
class GridDeeplinkTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Started while the test instance is built, before Before runs; JUnit builds one instance per
     * test, so each test has its own backend.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // Polls in rounds of 100 ms of looper time and 20 ms of real sleep, and returns without
        // failing after 60 s of wall-clock time.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Null until the nav host has attached its first destination.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The assets that the grid's pager has loaded so far. */
    private fun GenreGridViewModel.loaded(): List<PlaybackAsset> =
        (GenreGridViewModel::class.java.getDeclaredField("gridDataPagerFactory").apply { isAccessible = true }
            .get(this) as GridPager).items

    @Test
    fun collectionLinkOpensTheLanesGridWithItsItems() {
        // The link's id query parameter, l-movies, is what the grid must receive as its blockId
        // argument.
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/collection/filme?id=l-movies")),
        ).setup().get()

        // Waits until the shown fragment is a GridFragment whose pager holds at least one item;
        // each round's ViewModelProvider call returns the fragment's existing view model.
        runUntil { (home.shown() as? GridFragment)?.let { ViewModelProvider(it)[GenreGridViewModel::class.java].loaded().isNotEmpty() } == true }

        assertEquals(R.id.gridFragment, home.getNavController().currentDestination?.id)
        val grid = home.shown() as GridFragment
        assertEquals("l-movies", grid.requireArguments().getString("blockId"))
        val viewModel = ViewModelProvider(grid)[GenreGridViewModel::class.java]
        // The catalog's lane "Filme" holds m-1 … m-4, all movies, shown as standard cards.
        assertEquals(listOf("m-1", "m-2", "m-3", "m-4"), viewModel.loaded().map { it.asset.id })
        assertTrue(viewModel.loaded().all { it is PlaybackAsset.MovieAsset })
        assertTrue(viewModel.uiState.value.gridScreenUiState is GridScreenUiState.Content)
    }

    @Test
    fun aLaneTheCatalogLacksShowsTheErrorScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.getNavController().navigate(DeeplinkDirections.gridAction(title = "Weg", blockId = "l-gone", blockType = "StandardLane"))
        runUntil { (home.shown() as? GridFragment)?.let { ViewModelProvider(it)[GenreGridViewModel::class.java].uiState.value.gridScreenUiState is GridScreenUiState.Error } == true }

        val viewModel = ViewModelProvider(home.shown() as GridFragment)[GenreGridViewModel::class.java]
        assertTrue(viewModel.uiState.value.gridScreenUiState is GridScreenUiState.Error)
        // The failed load leaves the pager with no items.
        assertTrue(viewModel.loaded().isEmpty())
    }
}
