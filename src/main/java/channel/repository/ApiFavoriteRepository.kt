/*
 * Implements favorites over GraphQL through ApolloExecutor: each method hands execute a call
 * lambda and a transform lambda, then converts the outcome into the interface's result type.
 * Channel fetches map brand fragments through CreditMapper and fall back to an error result when
 * getOrNull gives null. Id reads and updates require authentication and turn failures into
 * Result.failure carrying the original cause.
 */
package channel.repository

import app.graphql.BookmarkedBrandSortOrder
import app.favorites.ChannelResult as ChannelResult2
import app.favorites.QueryError
import app.lorberio.GetChannelsQuery
import app.lorberio.GetFavoriteChannelsQuery as GetEpgFavouritesQuery
import app.lorberio.SetFavoriteChannelsMutation
import result.Result2
import app.graphql.mapper.CreditMapper
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import network.apollo.withGraphQlMutation

class ApiFavoriteRepository(
    private val client: ApolloExecutor,
    private val channelMapper: CreditMapper,
) : FavoriteRepository {

    /**
     * A null brands list still counts as success with no channels; only a null from getOrNull
     * becomes QUERY_FAILED.
     */
    override suspend fun fetchFavoriteChannels(): ChannelResult2 {
        return client.execute(
            call = { it.query(GetChannelsQuery()) },
            transform = { data: GetChannelsQuery.Data ->
                if (data.brands != null) {
                    val channels = buildList {
                        data.brands.filterNotNull().forEach {
                            // Null brand entries are skipped, and so are brands the mapper returns
                            // null for, so the list can be shorter than the response.
                            val channel = channelMapper.mapCredit(it.channelFragment)
                            if (channel != null) {
                                add(channel)
                            }
                        }
                    }
                    ChannelResult2.SuccessResult(channels)
                } else {
                    ChannelResult2.SuccessResult(emptyList())
                }
            }
        ).getOrNull() ?: ChannelResult2.ErrorResult(QueryError.QUERY_FAILED)
    }

    /**
     * Requests only the first page of 120 bookmarks from offset 0; a missing user or id list
     * yields an empty set, and repeated ids collapse.
     */
    override suspend fun fetchFavoriteIds(): Result<Set<String>> {
        return client.execute(
            call = {
                it.query(
                    GetEpgFavouritesQuery(
                        first = 120,
                        offset = 0,
                        sortOrder = BookmarkedBrandSortOrder.DEFAULT
                    )
                ).requireAuthentication()
            },
            transform = { data: GetEpgFavouritesQuery.Data ->
                data.me?.bookmarkedBrandIds
                    ?.filterNotNull()
                    ?.toSet() ?: emptySet()
            }
        ).toResult()
    }

    /**
     * The set is sent as a list in its iteration order, and the request is named SetEpgFavourites
     * through withGraphQlMutation.
     */
    override suspend fun setFavoriteIds(favoriteIds: Set<String>): Result<Unit> {
        return client.execute(
            call = {
                it.mutation(SetFavoriteChannelsMutation(favoriteIds.toList())).requireAuthentication()
                    .withGraphQlMutation("SetEpgFavourites")
            },
            transform = { data: SetFavoriteChannelsMutation.Data ->
                if (data.setBrandBookmarks == null) {
                    // A null setBrandBookmarks makes error throw IllegalStateException inside
                    // transform.
                    error("Did not receive favorite channel ids back")
                }
            }
        ).toResult()
    }

    // A failed request becomes a failure that carries its cause.
    private fun <T> Result2<out T>.toResult(): Result<T> = fold({ Result.success(it) }, { Result.failure(it.cause) })
}
