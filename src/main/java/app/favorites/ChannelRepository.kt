/*
 * Declares the channel data source: run a channel query by request, save a favorites list, and
 * observe the current channels as state.
 */
package app.favorites

import app.catalog2.Channel2 as Channel
import kotlinx.coroutines.flow.StateFlow

interface ChannelRepository {
    suspend fun requestChannels(request: ChannelRequest): ChannelResult
    suspend fun saveFavorites(favoriteChannels: List<Channel>): Result<Unit>

    fun observeChannels(): StateFlow<List<Channel>>
}
