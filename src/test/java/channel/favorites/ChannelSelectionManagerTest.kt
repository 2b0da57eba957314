/*
 * Checks ChannelSelectionManager.refresh against a repository that answers FavoritesRequest with
 * one scripted result and every other request with another. For an initialized session with
 * non-empty favourites, refresh returns those favourites under FAVORITES. In every other case it
 * returns the all-channels result under ALL, or an Error when that query fails too.
 */
package channel.favorites

import app.catalog2.AssetColors
import app.catalog2.Channel2
import app.catalog2.VibrantColor
import app.favorites.ChannelRepository
import app.favorites.ChannelRequest
import app.favorites.ChannelResult
import app.favorites.FavoriteTransactionFactory
import app.favorites.QueryError
import app.favorites2.ChannelFilter
import app.favorites2.LoadResult
import app.session2.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ChannelSelectionManagerTest {

    /**
     * Minimal Channel2 whose id also serves as title and path. Two of them are equal only if they
     * are the same instance.
     */
    private class TestChannel(override val id: String) : Channel2 {
        override val title = id
        override val colors = AssetColors(VibrantColor(0), VibrantColor(0))
        override val path = id
        override val logoUrl = ""
        override val isHD = false
        override val categories = emptySet<Channel2.Category>()
        override val isLive = false
    }

    /**
     * Chooses the answer by comparing the request with FavoritesRequest. Saving always succeeds,
     * and observing gives a new empty flow each time.
     */
    private class ScriptedRepository(private val all: ChannelResult, private val favorites: ChannelResult) : ChannelRepository {
        override suspend fun requestChannels(request: ChannelRequest) =
            if (request == ChannelRequest.FavoritesRequest) favorites else all
        override suspend fun saveFavorites(favoriteChannels: List<Channel2>) = Result.success(Unit)
        override fun observeChannels(): StateFlow<List<Channel2>> = MutableStateFlow(emptyList())
    }

    /**
     * A dynamic proxy in which only isInitialized answers. Every other UserManager method returns
     * null.
     */
    private fun session(initialized: Boolean) =
        Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
            if (method.name == "isInitialized") initialized else null
        } as UserManager

    /**
     * One repository instance backs both the manager and its FavoriteTransactionFactory, so both
     * see the same scripted answers.
     */
    private fun manager(initialized: Boolean, all: ChannelResult, favorites: ChannelResult): ChannelSelectionManager {
        val repository = ScriptedRepository(all, favorites)
        return ChannelSelectionManager(session(initialized), repository, FavoriteTransactionFactory(repository))
    }

    private val all = ChannelResult.SuccessResult(listOf(TestChannel("a"), TestChannel("b")))
    private val favorites = ChannelResult.SuccessResult(listOf(TestChannel("b")))
    private val failed = ChannelResult.ErrorResult(QueryError.QUERY_FAILED)

    @Test
    fun favoritesComeFirstForAnInitializedSession() = runBlocking {
        // The favourites list holds only channel b, and it is returned as is rather than merged
        // with the full list.
        assertEquals(LoadResult.Success(favorites.channels, ChannelFilter.FAVORITES), manager(true, all, favorites).refresh())
    }

    @Test
    fun noSessionEmptyOrFailedFavoritesFallBackToAllChannels() = runBlocking {
        val expected = LoadResult.Success(all.channels, ChannelFilter.ALL)
        // Three fallbacks: favourites exist but the session is not initialized, the favourites
        // list is empty, and the favourites query failed.
        assertEquals(expected, manager(false, all, favorites).refresh())
        assertEquals(expected, manager(true, all, ChannelResult.SuccessResult(emptyList())).refresh())
        assertEquals(expected, manager(true, all, failed).refresh())
    }

    @Test
    fun failedAllChannelsQueryIsReported() = runBlocking {
        // When both queries fail there is no fallback left, and the QUERY_FAILED code surfaces as
        // LoadResult.Error.
        assertEquals(LoadResult.Error(QueryError.QUERY_FAILED), manager(true, failed, failed).refresh())
    }
}
