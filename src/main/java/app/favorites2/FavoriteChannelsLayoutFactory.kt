package app.favorites2

/**
 * Each create call returns a new layout for the given config.
 */
interface FavoriteChannelsLayoutFactory {
    /** Creates a new [FavoriteChannelsLayout] for the specified [config]. */
    fun create(config: FavoriteChannelsLayoutConfig): FavoriteChannelsLayout
}
