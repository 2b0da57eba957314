package app.favorites

/**
 * Outcome of loading a favourite-channel session: the transaction to edit, no channels at all,
 * or a failed channel or favourites query.
 */
sealed interface ChannelsResult {
    data class Loaded(val transaction: FavoriteChannelTransaction) : ChannelsResult

    data object Empty : ChannelsResult

    data object Error : ChannelsResult
}
