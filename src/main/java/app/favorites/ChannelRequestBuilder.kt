/*
 * Collects query options through chained calls and turns them into the narrowest ChannelRequest
 * that matches them.
 */
package app.favorites

import app.catalog2.Channel2 as Channel

class ChannelRequestBuilder {
    private var excludeEvents = false
    private val categories = mutableSetOf<Channel.Category>()
    private var favoritesOnly = false

    fun excludeEventChannels(): ChannelRequestBuilder = apply {
        excludeEvents = true
    }

    /**
     * The favorites flag is checked first. With no exclusion and no categories, the result is
     * AllChannels. After excludeEventChannels() alone, the result is FilteredRequest(true,
     * emptySet()).
     */
    fun build(): ChannelRequest =
        if (favoritesOnly) {
            ChannelRequest.FavoritesRequest
        } else if (!excludeEvents && categories.isEmpty()) {
            ChannelRequest.AllChannels
        } else {
            // toSet() copies the categories, so later changes to the builder do not reach the
            // built request.
            ChannelRequest.FilteredRequest(
                excludeEventChannels = excludeEvents,
                categories = categories.toSet()
            )
        }
}
