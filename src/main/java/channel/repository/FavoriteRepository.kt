package channel.repository

import app.favorites.ChannelResult as ChannelResult2

/**
 * fetchFavoriteChannels reports failure inside ChannelResult2, while the id methods use Result.
 */
interface FavoriteRepository {
    suspend fun fetchFavoriteChannels(): ChannelResult2
    suspend fun fetchFavoriteIds(): Result<Set<String>>
    suspend fun setFavoriteIds(favoriteIds: Set<String>): Result<Unit>
}
