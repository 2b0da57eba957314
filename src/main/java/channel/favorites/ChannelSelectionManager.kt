/*
 * Implements ChannelsRepository by deciding which channel list to load: the favorites when the
 * user session is initialized and it yields channels, otherwise all channels without event
 * channels. refresh() goes through loadChannelsForFilter, which turns a ChannelFilter into a
 * request for channelRepository. channelsFlow and fetchChannels pass straight through to their
 * collaborators, and the class keeps no state of its own.
 */
package channel.favorites

import app.catalog2.Channel2
import app.favorites.ChannelRepository
import app.favorites.ChannelRequest
import app.favorites.ChannelRequestBuilder
import app.favorites.ChannelResult
import app.favorites.ChannelsResult
import app.favorites.FavoriteTransactionFactory
import app.favorites2.ChannelFilter
import app.favorites2.ChannelsRepository
import app.favorites2.LoadResult
import app.session2.UserManager
import kotlinx.coroutines.flow.StateFlow

class ChannelSelectionManager(
    private val userSessionManager: UserManager,
    private val channelRepository: ChannelRepository,
    private val startFavoriteTransactionUseCase: FavoriteTransactionFactory,
) : ChannelsRepository {

    override suspend fun refresh(): LoadResult {
        // Prefer the favorite channels when there are any, otherwise fall back to all channels.
        if (userSessionManager.isInitialized()) {
            val favoriteChannelsResult = loadChannelsForFilter(ChannelFilter.FAVORITES)
            // An ErrorResult or an empty favorites list both fall through, so the session costs
            // two repository requests and the result is tagged ALL.
            if (favoriteChannelsResult is ChannelResult.SuccessResult && favoriteChannelsResult.channels.isNotEmpty()) {
                return LoadResult.Success(favoriteChannelsResult.channels, ChannelFilter.FAVORITES)
            }
        }

        // The when has no else branch, so as an expression it compiles only while these two are
        // the only ChannelResult cases.
        return when (val result = loadChannelsForFilter(ChannelFilter.ALL)) {
            is ChannelResult.SuccessResult -> LoadResult.Success(result.channels, ChannelFilter.ALL)
            is ChannelResult.ErrorResult -> LoadResult.Error(result.cause)
        }
    }

    /**
     * Being a getter, this calls observeChannels() again on every read; nothing is cached here.
     */
    override val channelsFlow: StateFlow<List<Channel2>> get() = channelRepository.observeChannels()

    override suspend fun fetchChannels(): ChannelsResult = startFavoriteTransactionUseCase.loadFavoriteTransaction()

    private suspend fun loadChannelsForFilter(filter: ChannelFilter): ChannelResult {
        // Every filter other than FAVORITES, including ALL, maps to a built request that drops
        // event channels.
        val request = when (filter) {
            ChannelFilter.FAVORITES -> ChannelRequest.FavoritesRequest
            else -> ChannelRequestBuilder()
                .excludeEventChannels()
                .build()
        }

        return channelRepository.requestChannels(request = request)
    }
}
