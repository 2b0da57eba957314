package app.favorites2

import app.catalog2.Channel2 as Channel
import app.favorites.QueryError

/** Wrapper class for results of channel loading operations. */
sealed interface LoadResult {

    /** Operation resulted in the expected success state. */
    data class Success(val channels: List<Channel>, val channelFilter: ChannelFilter) : LoadResult

    /** Operation resulted in an error state. */
    data class Error(val cause: QueryError) : LoadResult
}
