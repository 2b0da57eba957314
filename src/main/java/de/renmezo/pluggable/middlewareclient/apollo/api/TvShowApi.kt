/*
 * Declares Retrofit GET requests for a TV show's seasons and for TV shows, both answering with a
 * MiddlewareResult wrapping a PageJson of DataJson.
 */
package de.renmezo.pluggable.middlewareclient.apollo.api

import de.renmezo.pluggable.middlewareclient.apollo.model.DataJson
import de.renmezo.pluggable.middlewareclient.apollo.model.response.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.apollo.model.response.PageJson

import io.reactivex.o

import retrofit2.http.GET
import retrofit2.http.Query

@Deprecated(message = "Should be removed after graphQL migration")
interface TvShowApi {
    /**
     * sortAscending is non-null and defaults to true, so it is always sent; any null argument is
     * left out of the URL.
     */
    @GET("seasons")
    fun getTvShowSeasons(
        @Query("tvShowId") tvShowId: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("subType") subType: String? = null,
        @Query("sortBy") sortBy: String?,
        @Query("selection") selection: String?,
        @Query("sortAscending") sortAscending: Boolean = true
    ): o<MiddlewareResult<PageJson<DataJson>>>

    /**
     * selection and filter have no defaults and must be passed, even as null; every other
     * parameter defaults to null and is then omitted.
     */
    @GET("tvshows")
    fun getTvShows(
        @Query("ids") ids: String? = null,
        @Query("search") search: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("skip") skip: Int? = null,
        @Query("subType") subType: String? = null,
        @Query("selection") selection: String?,
        @Query("filter") filter: String?,
        @Query("type") type: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("sortAscending") sortAscending: Boolean? = null,
        @Query("channelId") channelId: Int? = null
    ): o<MiddlewareResult<PageJson<DataJson>>>
}
