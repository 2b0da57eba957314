/*
 * Drives FavoriteTransactionFactory.loadFavoriteTransaction against a scripted ChannelRepository
 * that records each request and each saved list. The factory asks for the channel list first, and
 * asks for the favorites only when that list is non-empty. The outcomes map to
 * ChannelsResult.Loaded, Empty or Error. A loaded transaction then commits through the same
 * repository's saveFavorites.
 */
package app.favorites

import app.catalog2.AssetColors
import app.catalog2.Channel2
import app.catalog2.VibrantColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FavoriteTransactionFactoryTest {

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
     * Answers by request type: FavoritesRequest gets the favorites result and any other request
     * gets the channel result. The kind of channel request can therefore only be checked through
     * the recorded requests list.
     */
    private class ScriptedRepository(
        private val channels: ChannelResult,
        private val favorites: ChannelResult,
    ) : ChannelRepository {
        val requests = mutableListOf<ChannelRequest>()
        val saved = mutableListOf<List<Channel2>>()

        override suspend fun requestChannels(request: ChannelRequest): ChannelResult {
            requests += request
            return if (request == ChannelRequest.FavoritesRequest) favorites else channels
        }

        override suspend fun saveFavorites(favoriteChannels: List<Channel2>): Result<Unit> {
            saved += favoriteChannels
            return Result.success(Unit)
        }

        override fun observeChannels(): StateFlow<List<Channel2>> = MutableStateFlow(emptyList())
    }

    private val a = TestChannel("a")
    private val b = TestChannel("b")
    /**
     * A shared error result. Used as the favorites answer, it turns even a loaded channel list
     * into ChannelsResult.Error.
     */
    private val failed = ChannelResult.ErrorResult(QueryError.QUERY_FAILED)

    @Test
    fun loadedTransactionHoldsChannelsWithoutEventsAndStartsFromTheFavorites() = runBlocking {
        val repository = ScriptedRepository(ChannelResult.SuccessResult(listOf(a, b)), ChannelResult.SuccessResult(listOf(b)))

        val result = FavoriteTransactionFactory(repository).loadFavoriteTransaction() as ChannelsResult.Loaded

        // The first request must be the filtered one that leaves out event channels and applies no
        // category filter.
        assertEquals(ChannelRequest.FilteredRequest(excludeEventChannels = true, categories = emptySet()), repository.requests.first())
        assertEquals(listOf(a, b), result.transaction.channels)
        assertEquals(setOf("b"), result.transaction.getSelectedIds())

        result.transaction.toggleFavorite("a")
        result.transaction.commitFavorites()
        // Compared as a set, so only which channels were saved is checked here, not their order.
        assertEquals(setOf("a", "b"), repository.saved.single().map { it.id }.toSet())
    }

    @Test
    fun noChannelsGivesEmptyWithoutAskingForFavorites() = runBlocking {
        val repository = ScriptedRepository(ChannelResult.SuccessResult(emptyList()), failed)

        assertEquals(ChannelsResult.Empty, FavoriteTransactionFactory(repository).loadFavoriteTransaction())
        // Exactly one request: an empty channel list ends the load before the favorites query,
        // which would fail here, is ever asked.
        assertEquals(1, repository.requests.size)
    }

    @Test
    fun failedChannelOrFavoritesQueryGivesError() = runBlocking {
        assertEquals(ChannelsResult.Error, FavoriteTransactionFactory(ScriptedRepository(failed, failed)).loadFavoriteTransaction())
        assertEquals(
            ChannelsResult.Error,
            FavoriteTransactionFactory(ScriptedRepository(ChannelResult.SuccessResult(listOf(a)), failed)).loadFavoriteTransaction(),
        )
    }
}
