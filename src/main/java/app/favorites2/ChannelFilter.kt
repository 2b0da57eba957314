package app.favorites2

/** Filtering type for channel lists. */
enum class ChannelFilter {
    /**
     * Stored in LoadResult.Success next to the channels it applies to.
     */
    ALL,
    FAVORITES,
}
