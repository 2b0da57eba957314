package app.bookmarks3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bookmarks through the app's own service: BookmarkService sends SetBookmarkMutation and
 * RemoveBookmarkMutation through the GraphQL executor to the stand-in backend on the base URL of
 * ApiGatewayFactory's GraphQlConfig; an answer without the bookmark item is a failure.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    private val backend = StandInBackend().start(config.baseUrl)
    private val service = BookmarkService(
        ApolloQueryExecutor(Dispatchers.IO, ApolloClient.Builder().baseUrl(config.baseUrl).build(), NetworkingErrorMapper()),
    )

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun bookmarkIsSetAndRemoved() = runBlocking {
        assertTrue(service.setBookmark("m-2").isSuccess)
        assertTrue(service.removeBookmark("m-2").isSuccess)
    }

    @Test
    fun removingAnAssetThatIsNotBookmarkedFails() = runBlocking {
        val result = service.removeBookmark("m-3")

        assertTrue(result.error is JoynError.MappingError)
    }
}
