/*
 * Builds a ChannelRepository on a real ChannelCacheStore with a hand-set clock, a remote whose
 * every call fails, an Unconfined scope, a proxy UserManager that reports an initialized session,
 * and a report sink that discards everything. Each test seeds channels through
 * cache.updateChannels. It then shows what requestChannels makes of cached data when the remote
 * cannot help: live event channels filtered out, an expired list served, and favourites failing.
 */
package channel.repository

import app.catalog2.AssetColors
import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.OnDemandChannel
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.favorites.ChannelRequest
import app.favorites.ChannelResult
import app.favorites.QueryError
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

class ChannelRepositoryTest {

    /**
     * One instance drives both the cache's and the repository's notion of time, so advancing it
     * ages both together.
     */
    private class ManualClock(var millis: Long) : app.time.TimeProvider {
        override fun now(): Long = millis
    }

    /**
     * Every remote path fails: the favourite channel query, reading the favourite ids, and writing
     * them.
     */
    private class FailingRemote : FavoriteRepository {
        override suspend fun fetchFavoriteChannels(): ChannelResult = ChannelResult.ErrorResult(QueryError.QUERY_FAILED)
        override suspend fun fetchFavoriteIds(): Result<Set<String>> = Result.failure(IllegalStateException("offline"))
        override suspend fun setFavoriteIds(favoriteIds: Set<String>): Result<Unit> = Result.failure(IllegalStateException("offline"))
    }

    private val colors = AssetColors(VibrantColor(0), VibrantColor(0))

    /**
     * Only the event flag varies between the live channels that tests build.
     */
    private fun live(id: String, event: Boolean) = LiveChannel(
        id = id, title = id, logoUrl = "", colors = colors,
        playbackInfo = Livestream("stream-$id", id, "", null, VideoQuality.HD, null),
        categories = emptySet(), isLive = false, isHD = true, path4 = null, brandCode = null, isEventChannel = event,
    )

    /**
     * An on-demand channel carries no event flag and must survive event filtering.
     */
    private val onDemand = OnDemandChannel(
        id = "odc", title = "odc", logoUrl = "", colors = colors, categories = emptySet(), isLive = false,
        isHD = false, streamId = "stream-odc", path4 = null, brandCode = null,
    )

    /**
     * Reports an initialized session. observeAvailability gives a flow that never emits, and all
     * other methods return null.
     */
    private val userManager = Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
        when (method.name) {
            "isInitialized" -> true
            "observeAvailability" -> emptyFlow<Boolean>()
            else -> null
        }
    } as UserManager

    private val clock = ManualClock(1_000L)
    private val cache = ChannelCacheStore(p20.TimeProvider(clock))
    /**
     * The clock is passed directly as well as through the cache.
     */
    private val repository = ChannelRepository(
        cache, FailingRemote(), CoroutineScope(Dispatchers.Unconfined), userManager, clock,
        object : NonFatalReportSink { override fun report(report: app.nonfatal.NonFatalReport) = Unit },
    )

    @Test
    fun excludingEventChannelsDropsOnlyLiveEventChannels() = runBlocking {
        val normal = live("a", event = false)
        cache.updateChannels(listOf(normal, live("b", event = true), onDemand))

        // All three channels have empty categories, yet two pass, so an empty category set filters
        // nothing. Only b, a live channel flagged as an event, is dropped, and the cache order is
        // kept.
        val result = repository.requestChannels(ChannelRequest.FilteredRequest(excludeEventChannels = true, categories = emptySet()))

        assertEquals(ChannelResult.SuccessResult(listOf<Channel2>(normal, onDemand)), result)
    }

    @Test
    fun expiredChannelsAreServedWhenTheRemoteFails() = runBlocking {
        cache.updateChannels(listOf(onDemand))
        // The list is now 600001 ms old and expired. The remote fails, so the expired list is
        // still returned as a success.
        clock.millis += TimeUnit.MINUTES.toMillis(10) + 1

        assertEquals(ChannelResult.SuccessResult(listOf<Channel2>(onDemand)), repository.requestChannels(ChannelRequest.AllChannels))
    }

    @Test
    fun favoritesWithNothingCachedAndFailedIdsGiveQueryFailed() = runBlocking {
        // The channel list is cached but no favourites are, and reading the favourite ids fails,
        // which gives QUERY_FAILED.
        cache.updateChannels(listOf(onDemand))

        assertEquals(ChannelResult.ErrorResult(QueryError.QUERY_FAILED), repository.requestChannels(ChannelRequest.FavoritesRequest))
    }
}
