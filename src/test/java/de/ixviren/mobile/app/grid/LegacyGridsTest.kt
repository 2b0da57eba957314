package de.ixviren.mobile.app.grid

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.bookmarks3.BookmarkService
import app.cover.lane.CoverAdapter
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.legacy.navigation.RouterThrottle
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.session2.UserManager
import app.version.AppVersion
import auth.AuthRepository
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.grid.bookmark.BookmarkGridFragment
import de.ixviren.mobile.app.grid.brand.BrandGridFragment
import de.ixviren.mobile.app.grid.genre.LegacyGenreGridFragment
import de.ixviren.mobile.app.grid.standard.LegacyGridFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.ui.widget.ToolbarView
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.prirodor.R
import directions.NavigationDirections
import gridbase.BaseGridFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The legacy grids in HomeActivity, reached by the directions the app's screens use (the bookmark
 * lane's "see all" on home, the channels deep link's brand grid): the bookmark grid shows the user's
 * bookmarks from the stand-in backend, or its empty state without any; a brand's grid lists the
 * assets of the brand's page.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyGridsTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Started at the base URL of the app's own API gateway, so the app's requests reach it. JUnit
     * makes a fresh instance per test method, so each test gets its own backend, and stop shuts it
     * down.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    /**
     * A getter, so every access looks the services up again from the service locator.
     */
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services
    private lateinit var home: HomeActivity

    /**
     * The series tap later polls this rule's letsNavigationThrough before clicking.
     */
    @get:Rule val throttle = RouterThrottle()

    @Before
    fun coldStart() {
        flag = false
        // Reflection clears the static field named instance before the activity is built.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Registers a WebView package with Robolectric so the app finds one installed.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The anonymous sign-in of the start-up (the bookmarks query needs a user); the session loads in the foreground.
        runBlocking { services[AuthRepository::class.java].fetchAccessToken() }.getOrThrow()
        // setup() runs create, start, resume and visible in order.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The bookmark calls in the tests run only after the user manager reports itself
        // initialized.
        runUntil { services[UserManager::class.java].isInitialized() }
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // Polls for at most 30 s of wall-clock time. On timeout it returns without throwing, so
        // the assertions that follow decide the outcome.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round moves the main looper's clock forward 100 ms, running posted and delayed
            // tasks. The 20 ms sleep gives background threads time to deliver their responses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The nav host's primary navigation fragment is the destination on top; it is null while none
     * is set.
     */
    private fun shown(): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Opens the grid and waits until it shows its covers or its empty state; the covers it shows. */
    private fun open(directions: NavDirections): List<String> {
        home.getNavController().navigate(directions)
        // Because && binds tighter than ||, this waits for either a loaded grid (progress bar gone
        // and at least one cover) or a visible error view.
        runUntil {
            val view = (shown() as? BaseGridFragment)?.view
            view != null && view.findViewById<View>(R.id.progressBar).visibility == View.GONE &&
                (view.findViewById<RecyclerView>(R.id.gridRecyclerView).adapter as? CoverAdapter)?.items?.isNotEmpty() == true ||
                view?.findViewById<View>(R.id.errorView)?.visibility == View.VISIBLE
        }
        // Throws ClassCastException if the destination is not a grid. An empty-state grid yields
        // an empty list here.
        val grid = shown() as BaseGridFragment
        return (grid.requireView().findViewById<RecyclerView>(R.id.gridRecyclerView).adapter as CoverAdapter).items.map { it.id }
    }

    /**
     * Fails if no fragment is shown or its view is not created.
     */
    private fun gridView(id: Int): View = (shown() as Fragment).requireView().findViewById(id)

    @Test
    fun seeAllOfTheBookmarkLaneShowsTheUsersBookmarks() {
        open(NavigationDirections.bookmarkGrid("My list", "BookmarkLane", emptyArray(), "bookmarks"))
        // The bookmark grid shows its empty state until the user's bookmarks have loaded.
        val adapter = (gridView(R.id.gridRecyclerView) as RecyclerView).adapter as CoverAdapter
        runUntil { adapter.items.isNotEmpty() }
        val covers = adapter.items.map { it.id }

        assertEquals(R.id.bookmarkGridFragment, home.getNavController().currentDestination?.id)
        assertTrue(shown() is BookmarkGridFragment)
        // The backend's bookmarks come back in this order: movie m-1 first, then series s-1.
        assertEquals(listOf("m-1", "s-1"), covers)
        assertEquals("My list", (gridView(R.id.toolbar_include) as ToolbarView).title)
        assertEquals(View.GONE, gridView(R.id.errorView).visibility)

        // A tapped movie opens its detail screen.
        val grid = gridView(R.id.gridRecyclerView) as RecyclerView
        runUntil { grid.findViewHolderForAdapterPosition(0) != null }
        // Position 0 is m-1, the movie.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runUntil { home.getNavController().currentDestination?.id == R.id.movieDetailFragment }
        assertEquals(R.id.movieDetailFragment, home.getNavController().currentDestination?.id)

        // Back in the grid, a tapped series cover opens the series screen: once its card is bound to s-1 (its title and
        // click listener set) and the router's throttle window of the movie's navigation has closed.
        home.getNavController().popBackStack()
        // Looks the view holder up anew on every call, so it checks the grid view that is current
        // after the back navigation.
        val series = {
            (shown() as? BookmarkGridFragment)?.view?.findViewById<RecyclerView>(R.id.gridRecyclerView)?.findViewHolderForAdapterPosition(1)
                ?.itemView?.takeIf { it.hasOnClickListeners() && it.contentDescription == "Hafenwache" }
        }
        // Both must hold in the same round; clicking earlier could be swallowed by the throttle or
        // hit an unbound card.
        runUntil { throttle.letsNavigationThrough && series() != null }
        series()!!.performClick()
        runUntil { home.getNavController().currentDestination?.id == R.id.formatSeriesDetailFragment }
        assertEquals(R.id.formatSeriesDetailFragment, home.getNavController().currentDestination?.id)
    }

    @Test
    fun withoutBookmarksTheBookmarkGridShowsItsEmptyState() {
        // The same service instance the app uses. Removing m-1 and s-1 leaves the user with no
        // bookmarks, because the earlier test shows these two as all of them.
        val bookmarks = services[BookmarkService::class.java]
        runBlocking {
            bookmarks.removeBookmark("m-1")
            bookmarks.removeBookmark("s-1")
        }

        // open returns here once the error view is visible, with no covers.
        val covers = open(NavigationDirections.bookmarkGrid("My list", "BookmarkLane", emptyArray(), "bookmarks"))

        assertEquals(emptyList<String>(), covers)
        assertEquals(View.VISIBLE, gridView(R.id.errorView).visibility)
    }

    @Test
    fun aBrandsGridListsTheAssetsOfItsPage() {
        // The brand's page path, its title, and an empty third argument.
        val covers = open(NavigationDirections.brandGrid("/kanal-eins", "Kanal Eins", ""))

        assertEquals(R.id.brandGridFragment, home.getNavController().currentDestination?.id)
        assertTrue(shown() is BrandGridFragment)
        // The brand page lists the movies m-1 through m-4 in order.
        assertEquals(listOf("m-1", "m-2", "m-3", "m-4"), covers)
        assertEquals("Kanal Eins", (gridView(R.id.toolbar_include) as ToolbarView).title)
    }

    @Test
    fun seeAllOfALaneListsTheLanesItems() {
        val covers = open(NavigationDirections.legacyGrid("l-movies", "Filme", "StandardLane", emptyArray()))

        assertEquals(R.id.legacyGridFragment, home.getNavController().currentDestination?.id)
        assertTrue(shown() is LegacyGridFragment)
        assertEquals(listOf("m-1", "m-2", "m-3", "m-4"), covers)
    }

    @Test
    fun aGenreGridListsTheGenrePagesAssets() {
        val covers = open(NavigationDirections.legacyGenreGrid("/genre/drama", "Drama"))

        assertEquals(R.id.legacyGenreGridFragment, home.getNavController().currentDestination?.id)
        assertTrue(shown() is LegacyGenreGridFragment)
        // Of the four movies, only m-1 and m-4 are on the drama genre page.
        assertEquals(listOf("m-1", "m-4"), covers)
        // Only containment is checked, so the title may carry text around the genre name.
        assertTrue((gridView(R.id.toolbar_include) as ToolbarView).title!!.contains("Drama"))
    }
}
