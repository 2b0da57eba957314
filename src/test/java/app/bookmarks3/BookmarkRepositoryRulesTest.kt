package app.bookmarks3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.bookmarks.model.BookmarkResult
import app.season.cover.ApiGatewayFactory
import app.session2.UserManager
import app.version.AppVersion
import backend.StandInBackend
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the bookmark repository over the app's store and service (stand-in backend): the covers a
 * lane loads count as bookmarked by their own flag, a toggle the backend refuses changes nothing, and a
 * signed-out user's toggle waits for sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookmarkRepositoryRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ApiGatewayFactory().createApiGateway(context, AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"))
    private val backend = StandInBackend().start(config.baseUrl)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var signedIn = true
    private val user = java.lang.reflect.Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
        when (method.name) {
            "isInitialized" -> signedIn
            "observeAvailability" -> emptyFlow<Boolean>()
            else -> null
        }
    } as UserManager
    private val service = BookmarkService(
        ApolloQueryExecutor(Dispatchers.IO, ApolloClient.Builder().baseUrl(config.baseUrl).build(), NetworkingErrorMapper()),
    )
    private val bookmarks = BookmarkRepositoryImpl(BookmarkStoreImpl(service, user, scope), scope)

    @After
    fun stop() {
        scope.cancel()
        backend.shutdown()
    }

    private fun covers(count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (bookmarks.getCovers().value.size != count) {
            check(System.currentTimeMillis() < deadline) { "expected $count covers, have ${bookmarks.getCovers().value}" }
            Thread.sleep(50)
        }
        return bookmarks.getCovers().value.map { it.id }
    }

    @Test
    fun loadedCoversCountByTheirFlagAndALaterLoadWins() {
        bookmarks.setCovers(listOf(MovieCover("m-1", isBookmarked = true), SeriesCover("s-1", isBookmarked = true), MovieCover("m-3")))
        assertEquals(listOf("m-1", "s-1"), covers(2))

        // A detail page loads the series as not bookmarked (taken back elsewhere): it leaves the list.
        bookmarks.addCover(SeriesCover("s-1", isBookmarked = false))
        assertEquals(listOf("m-1"), covers(1))
    }

    @Test
    fun aToggleTheBackendRefusesChangesNothing() {
        // The cover claims a bookmark the backend doesn't hold: removing it fails.
        val movie = MovieCover("m-3", isBookmarked = true)
        val result = runBlocking { bookmarks.toggleBookmark(movie) }

        assertTrue(result is BookmarkResult.Error)
        assertTrue(movie.isBookmarked)
        Thread.sleep(2500)
        assertEquals(emptyList<String>(), bookmarks.getCovers().value.map { it.id })
    }

    @Test
    fun aSignedOutUsersToggleWaitsForSignIn() = runBlocking {
        signedIn = false
        val movie = MovieCover("m-4")
        val result = bookmarks.toggleBookmark(movie)

        assertTrue(result is BookmarkResult.AuthenticationRequired)
        assertFalse(movie.isBookmarked)
        // Signed in, the next loaded lane commits the pending bookmark; the cover is bookmarked then.
        signedIn = true
        bookmarks.setCovers(listOf(MovieCover("m-1", isBookmarked = true)))
        assertEquals(listOf("m-1", "m-4"), covers(2))
        // The cover learns the committed value from the pending entry, after the list has it.
        val deadline = System.currentTimeMillis() + 10_000
        while (!movie.isBookmarked && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(movie.isBookmarked)
    }
}
