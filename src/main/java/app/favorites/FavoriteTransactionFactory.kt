/*
 * Builds a FavoriteChannelTransaction from two repository queries: first all channels except event
 * channels, then the current favorites. An empty first list gives Empty, and an error from either
 * query gives Error. The ids of the favorites seed the transaction, and its commit callback passes
 * the chosen channels to saveFavorites.
 */
package app.favorites

import app.catalog2.Channel2 as Channel

class FavoriteTransactionFactory(private val channelRepository: ChannelRepository) {
    suspend fun loadFavoriteTransaction(): ChannelsResult {
        return when (
            val channelResult = channelRepository.requestChannels(
                ChannelRequestBuilder().excludeEventChannels().build()
            )
        ) {
            is ChannelResult.SuccessResult -> {
                val channels = channelResult.channels

                // This early return skips the favorites query when there is nothing to mark.
                if (channels.isEmpty()) return ChannelsResult.Empty

                // A favorite missing from the first list, such as an event channel, still adds its
                // id but maps to no channel entry in the transaction.
                when (val favoriteResult = channelRepository.requestChannels(ChannelRequest.FavoritesRequest)) {
                    is ChannelResult.SuccessResult ->
                        ChannelsResult.Loaded(
                            FavoriteChannelTransaction(
                                channels = channels,
                                initialFavorites = favoriteResult.channels
                                    .map(Channel::id)
                                    .toSet()
                            ) { list ->
                                channelRepository.saveFavorites(list)
                            }
                        )

                    is ChannelResult.ErrorResult -> ChannelsResult.Error
                }
            }

            is ChannelResult.ErrorResult -> ChannelsResult.Error
        }
    }
}
