package app.favorites2

import app.catalog2.Channel2 as Channel
import app.favorites.ChannelsResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes information about available channels and provides a [StateFlow] for observing changes.
 */
interface ChannelsRepository {

    /**
     * The [StateFlow] which exposes the list of available channels.
     */
    val channelsFlow: StateFlow<List<Channel>>

    /**
     * Fetches the list of available channels.
     */
    suspend fun fetchChannels(): ChannelsResult

    /**
     * Loads the channels and wraps the outcome in a [LoadResult].
     */
    suspend fun refresh(): LoadResult
}
