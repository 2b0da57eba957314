/*
 * Shows a BookmarkLaneView inside a running HomeActivity and follows it through the app's
 * BookmarkRepository. After an anonymous sign-in and the user's session loading, the lane shows
 * the two bookmarks the backend holds. It then gains a third when a movie is bookmarked, and hides
 * once each shown bookmark is toggled off. Unlike the other tests' helpers, runUntil fails with
 * the awaited condition's name after 20 seconds instead of returning silently.
 */
package de.ixviren.mobile.app.editorial.view.bookmark

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.bookmarks.BookmarkRepository
import auth.AuthRepository
import app.bookmarks.model.BookmarkResult
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.season.cover.ApiGatewayFactory
import app.session2.UserManager
import app.ui.binding.BookmarkLaneBinding
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.prirodor.R
import epg.model.Lane
import epg.model.LaneType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import app.locator.ServiceLocator

/**
 * The user's bookmarks in HomeActivity: the bookmark lane, injected by the app's activity component with
 * the app's BookmarkRepository, shows the user's bookmarks that home's own bookmark lane loaded (m-1 and s-1
 * in the catalog), a movie once the user bookmarks it (saved to the stand-in backend), and hides once every
 * bookmark is taken back.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkLaneBookmarksTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * check throws IllegalStateException("timed out: " + what) once the deadline passes. Between
     * polls, the main looper runs everything due and the thread sleeps 50 ms so background work
     * can post.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theLaneShowsTheMovieTheUserBookmarks() {
        // The resets run inside the single test, with no @Before, and clear the flag,
        // DalraDexClient's static instance and the WebView package.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val services = ServiceLocator.get(app, AppComponent::class.java).services
        // The anonymous sign-in of the start-up; the user's session loads when HomeActivity comes to the foreground.
        runBlocking { services[AuthRepository::class.java].fetchAccessToken() }.getOrThrow()
        val user = services[UserManager::class.java]
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntil("the user's session") { user.isInitialized() }

        // Inflated with no parent, so it is added to the activity's content to be attached.
        val lane = LayoutInflater.from(home).inflate(R.layout.layout_bookmark_lane, null) as BookmarkLaneView
        home.findViewById<ViewGroup>(android.R.id.content).addView(lane)
        // Hands the lane its bookmark lane at position 0 on the "Home" screen. The count then
        // reaches 2, for the catalog's m-1 and s-1.
        lane.reportVisible(BookmarkLayoutItemContainer(Lane("bookmarks", headline = "My list", type = LaneType.BOOKMARK_LANE)), 0, "Home")
        runUntil("the user's bookmarks that home loaded") { lane.getItemCount() == 2 }
        assertEquals(View.VISIBLE, lane.visibility)

        val bookmarks = services[BookmarkRepository::class.java]
        val movie = MovieCover("m-2")
        // The toggle reports true when m-2 becomes bookmarked; the loop below expects false as
        // each bookmark is removed.
        assertEquals(BookmarkResult.Success(true), runBlocking { bookmarks.toggleBookmark(movie) })
        runUntil("the bookmarked movie in the lane") { lane.getItemCount() == 3 }
        val adapter = BookmarkLaneBinding.bind(lane).recyclerView.adapter as BookmarkCoverAdapter
        // The new bookmark is appended after the two loaded ones.
        assertEquals(listOf("m-1", "s-1", "m-2"), adapter.getCovers().map { it.id })

        // Only covers that are DetailsCover are toggled back. The lane hides only if that is all
        // three.
        for (cover in adapter.getCovers().filterIsInstance<DetailsCover>()) {
            assertEquals(BookmarkResult.Success(false), runBlocking { bookmarks.toggleBookmark(cover) })
        }
        // Once no bookmark is left, the lane sets itself GONE.
        runUntil("the lane without bookmarks") { lane.visibility == View.GONE }
    }
}
