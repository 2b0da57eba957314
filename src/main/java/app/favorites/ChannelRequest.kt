/*
 * Models the three kinds of channel query that a repository accepts, each with a short toString
 * label for logs.
 */
package app.favorites

import app.catalog2.Channel2 as Channel

sealed interface ChannelRequest {
    data object AllChannels : ChannelRequest {
        override fun toString(): String = "All"
    }

    /**
     * The request holds the event exclusion flag and the set of categories; the builder creates it
     * only when at least one of them is set.
     */
    data class FilteredRequest(
        val excludeEventChannels: Boolean,
        val categories: Set<Channel.Category>
    ) : ChannelRequest {
        override fun toString(): String =
            "Filtered(excludeEventChannels=$excludeEventChannels, categories=$categories)"
    }

    data object FavoritesRequest : ChannelRequest {
        override fun toString(): String = "Favorites"
    }
}
