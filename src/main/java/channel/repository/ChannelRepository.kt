/*
 * Serves channel lists and favorite channels from a local cache, going to a remote source when the
 * cache is expired or empty. Each request reads the cache state under a mutex. A valid cache
 * answers directly. An expired cache triggers a remote fetch, and if that fetch fails the stale
 * list is used instead. An empty cache fetches remotely only. handleRequest shapes the answer by
 * request kind: all channels, favorites (from a separately timestamped cache or remote IDs), or a
 * filter on event flag and categories. The same mutex serializes remote fetches, favorite saves
 * and the session-driven cache resets started at construction.
 */
package channel.repository

import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.favorites.ChannelRepository as FavoritesChannelRepository
import app.favorites.ChannelRequest
import app.favorites.ChannelResult as ChannelResult2
import app.favorites.QueryError
import app.logging.defaultDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import app.time.TimeProvider
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Constructing an instance launches session collection in scope, so resets on login state only
 * happen while that scope is active.
 */
class ChannelRepository(
    private val channelCache: ChannelCache,
    private val channelRemoteSource: FavoriteRepository,
    private val scope: CoroutineScope,
    private val userSessionManager: UserManager,
    private val timeProvider: TimeProvider,
    private val nonFatalReporter: NonFatalReportSink,
) : FavoritesChannelRepository {

    private val logger by defaultDelegate()
    /**
     * kotlinx Mutex is not reentrant, so code run while it is held, such as handleRequest inside
     * requestChannelsLocked, must not try to lock it again.
     */
    private val mutex = Mutex()

    init {
        observeSessionChanges()
    }

    override fun observeChannels(): StateFlow<List<Channel2>> {
        return channelCache.getChannels()
    }

    override suspend fun requestChannels(
        channelRequest: ChannelRequest,
    ): ChannelResult2 {
        logger.logWarning { "getChannels: request = $channelRequest" }
        // Only the cache read is guarded here; the remote request takes the lock itself.
        mutex.lock()
        val cachedChannels = channelCache.getCachedChannels()
        return when (cachedChannels) {
            is CachedChannels.Success -> {
                mutex.unlock()
                handleRequest(cachedChannels.channels, channelRequest)
            }

            is CachedChannels.Expired -> {
                // The lock must be released before this call because requestChannelsLocked
                // acquires the same non-reentrant mutex and would otherwise suspend forever.
                mutex.unlock()
                val requestResult = requestChannelsLocked(channelRequest)
                // A failed refresh is not passed on. The stale channels are shaped by
                // handleRequest instead, so callers still get data.
                if (requestResult is ChannelResult2.ErrorResult) {
                    handleRequest(cachedChannels.channels, channelRequest)
                } else {
                    requestResult
                }
            }

            is CachedChannels.Empty -> {
                mutex.unlock()
                requestChannelsLocked(channelRequest)
            }
        }
    }

    override suspend fun saveFavorites(favoriteChannels: List<Channel2>): Result<Unit> {
        // The remote save runs first, and the cache is written only on success, so the cache never
        // holds a favorite set the remote source rejected.
        mutex.withLock {
            val saveResult: Result<Unit> = channelRemoteSource.setFavoriteIds(
                favoriteChannels.map { it.id }.toSet()
            )
            if (saveResult.isSuccess) {
                channelCache.saveChannels(favoriteChannels)
            }
            return saveResult
        }
    }

    private suspend fun handleRequest(
        channels: List<Channel2>,
        request: ChannelRequest,
    ): ChannelResult2 {
        return when (request) {
            is ChannelRequest.AllChannels -> {
                ChannelResult2.SuccessResult(channels)
            }

            is ChannelRequest.FavoritesRequest -> {
                // Any failure while loading favorites, such as getOrThrow on a failed ID fetch
                // with no cached favorites, becomes QUERY_FAILED.
                try {
                    ChannelResult2.SuccessResult(
                        loadFavoritesFromCache(
                            channels
                        )
                    )
                } catch (e: Exception) {
                    coroutineContext.ensureActive() // Don't swallow CancellationExceptions
                    ChannelResult2.ErrorResult(QueryError.QUERY_FAILED)
                }
            }

            is ChannelRequest.FilteredRequest -> {
                val filteredChannels = buildList {
                    for (channel in channels) {
                        // Event channels are excluded only when they are LiveChannel instances
                        // flagged as events; other types pass this test. Empty categories means no
                        // category filter. For example, categories {news} keeps a channel tagged
                        // {news, sport} but drops one tagged {sport}.
                        val matches = try {
                            (!request.excludeEventChannels || (channel as? LiveChannel)?.isEventChannel != true)
                                    && (request.categories.isEmpty() || request.categories.intersect(channel.categories).isNotEmpty())
                        } catch (e: Exception) {
                            // A channel whose check throws is reported and skipped, and the rest
                            // of the list is still filtered.
                            nonFatalReporter.report(ChannelRequestException(channel, request, e))
                            false
                        }
                        if (matches) {
                            add(channel)
                        }
                    }
                }
                ChannelResult2.SuccessResult(filteredChannels)
            }
        }
    }

    private suspend fun loadFavoritesFromCache(
        channels: List<Channel2>,
    ): List<Channel2> {
        // With an uninitialized session, favorites are an empty success rather than an error.
        return if (userSessionManager.isInitialized()) {
            when (val cacheStatus = channelCache.getCacheStatus()) {
                is CacheStatus.Cached -> {
                    if (isCacheFresh(cacheStatus.timestamp)) {
                        cacheStatus.channels
                    } else {
                        // Stale favorites trigger a remote refresh, but they are still returned if
                        // that refresh fails.
                        fetchFavoritesOrFallback(
                            channels,
                            cachedFavoriteChannelsList = cacheStatus.channels,
                        )
                    }
                }

                CacheStatus.Missing -> {
                    // With nothing cached there is no fallback, so a remote failure propagates up
                    // to handleRequest.
                    fetchFavoriteChannels(channels)
                }
            }
        } else {
            emptyList()
        }
    }

    private suspend fun fetchFavoriteChannels(channels: List<Channel2>): List<Channel2> {
        val favoriteIds = channelRemoteSource.fetchFavoriteIds().getOrThrow()
        val channelsById = channels.associateBy { it.id }
        // The result follows the order of favoriteIds and drops IDs that are not in channels. For
        // example, IDs [3, 1, 9] with channels 1 and 3 give [3, 1].
        val favoriteChannels = favoriteIds.mapNotNull { id -> channelsById[id] }
        channelCache.saveChannels(favoriteChannels)
        return favoriteChannels
    }

    private suspend fun fetchFavoritesOrFallback(
        channelsList: List<Channel2>,
        cachedFavoriteChannelsList: List<Channel2>,
    ): List<Channel2> {
        return try {
            fetchFavoriteChannels(channelsList)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            cachedFavoriteChannelsList
        }
    }

    private fun isCacheFresh(cacheAge: Long): Boolean {
        val currentTime = timeProvider.now()
        // The argument is a stored timestamp, so the subtraction yields elapsed time. For example,
        // now 10000 and stamp 4000 give 6000, which counts as fresh when the expiry is at least
        // 6000; the boundary is inclusive.
        return currentTime - cacheAge <= getExpiryMillis()
    }

    private fun observeSessionChanges() {
        scope.launch {
            userSessionManager.observeAvailability()
                .collect(SessionStateCollector())
        }
    }

    private suspend fun requestChannelsLocked(
        channelRequest: ChannelRequest,
    ): ChannelResult2 {
        mutex.withLock {
            val channelsResult = channelRemoteSource.fetchFavoriteChannels()
            return if (channelsResult is ChannelResult2.SuccessResult) {
                // The cache takes the full fetched list before it is shaped, so later cached reads
                // see every channel, not just the filtered subset.
                channelCache.updateChannels(channelsResult.channels)
                handleRequest(channelsResult.channels, channelRequest)
            } else {
                // A non-success remote result is returned unchanged, and the cache is left
                // untouched.
                channelsResult
            }
        }
    }

    private inner class SessionStateCollector : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            onSessionChanged(value)
        }

        private suspend fun onSessionChanged(available: Boolean) {
            mutex.withLock {
                // clear runs only when the session becomes unavailable, but the channel list is
                // emptied on every availability change.
                if (!available) channelCache.clear()
                channelCache.updateChannels(emptyList())
            }
        }
    }

    /**
     * The message carries the failing channel and request, and the original exception is kept as
     * the cause.
     */
    class ChannelRequestException(
        channel: Channel2,
        request: ChannelRequest,
        throwable: Throwable,
    ) : NonFatalReport.ImportantReport(
        message = "Channel: $channel, request: $request",
        cause = throwable,
    )
}
