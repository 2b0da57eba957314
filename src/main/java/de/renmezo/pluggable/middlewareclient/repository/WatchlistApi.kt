/*
 * Describes the watchlist endpoints for Retrofit: a paged GET returning an Observable of
 * MiddlewareResult with a PageJson of WatchlistDataJson, and a POST that serializes a
 * WatchlistPostJson into the request body and yields ErrorResponseJson. Both attach the
 * USER_AUTH_HEADER_REQUIRED header with value "_".
 */
package de.renmezo.pluggable.middlewareclient.repository

import io.reactivex.Observable
import de.renmezo.pluggable.middlewareclient.model.ErrorResponseJson
import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.WatchlistDataJson
import de.renmezo.pluggable.middlewareclient.model.WatchlistPostJson
import de.renmezo.pluggable.middlewareclient.model.paging.PageJson
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getWatchlist's defaults hold for Kotlin callers; sortAscending is a non-null Boolean, so it is
 * always sent. Example: getWatchlist(20, null) requests
 * watchlist?limit=20&status=active&sortBy=modifiedAt&sortAscending=false.
 */
interface WatchlistApi {

    /**
     * returns data to render watchlist
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @GET("watchlist")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun getWatchlist(@Query("limit") limit: Int?,
                     @Query("selection") selection: String?,
                     @Query("status") status: String? = "active",
                     @Query("sortBy") sortBy: String? = "modifiedAt",
                     @Query("sortAscending") sortAscending: Boolean = false
    ): Observable<MiddlewareResult<PageJson<WatchlistDataJson>>>

    /**
     * add video to watchlist
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @POST("watchlist")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun addVideoToWatchlist(@Body watchlistPost: WatchlistPostJson): Observable<MiddlewareResult<ErrorResponseJson>>

}
