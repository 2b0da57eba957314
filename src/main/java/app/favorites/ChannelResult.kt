/*
 * Wraps the outcome of a channel query as either the list of channels or a QueryError cause.
 */
package app.favorites

import app.catalog2.Channel2 as Channel

sealed interface ChannelResult {
    data class SuccessResult(val channels: List<Channel>) : ChannelResult {
        override fun toString(): String = "Success(channels=$channels)"
    }

    data class ErrorResult(val cause: QueryError) : ChannelResult {
        override fun toString(): String = "Error(cause=$cause)"
    }
}
