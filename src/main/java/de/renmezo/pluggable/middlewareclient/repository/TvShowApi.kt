/*
 * Describes tv-show GET requests that Retrofit turns into calls against its base URL, sending each
 * non-null argument as a query parameter and dropping null ones. Each result is an RxJava
 * Observable of MiddlewareResult holding one TvShowJson or a PageJson page of them.
 * getTvShowForProvider and getTvShows share the tvshows path and differ only in the query keys
 * they offer.
 */
package de.renmezo.pluggable.middlewareclient.repository

import io.reactivex.Observable
import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.TvShowJson
import de.renmezo.pluggable.middlewareclient.model.paging.PageJson
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin defaults such as source and search apply only to Kotlin callers; Retrofit sees whatever
 * value is passed. Query keys follow parameter order, so getRecentTvShows(null, "id", 10, null)
 * requests recent/tvshows?selection=id&limit=10 plus the default source. getTvShow needs a
 * non-null id, since Retrofit rejects a null path value.
 */
interface TvShowApi {

    /**
     * returns the list of recent tv shows
     *
     * @param filter filter for dataprovider
     */
    @GET("recent/tvshows")
    fun getRecentTvShows(@Query("brand") brand: String?,
                         @Query("selection") selection: String?,
                         @Query("limit") limit: Int?,
                         @Query("filter") filter: String?,
                         @Query("source") source: String? = "7tv"
    ): Observable<MiddlewareResult<PageJson<TvShowJson>>>

    /**
     * returns tv show object
     */
    @GET("tvshows/{id}")
    fun getTvShow(@Path("id") id: String?, @Query("selection") selection: String?,
                  @Query("filter") filter: String?
    ): Observable<MiddlewareResult<TvShowJson>>

    /**
     * returns tv shows from dataprovider
     */
    @GET("tvshows")
    fun getTvShowForProvider(@Query("brand") brand: String?, @Query("limit") limit: Int?, @Query("skip") skip: Int?,
                             @Query("subType") subType: String?,
                             @Query("selection") selection: String?,
                             @Query("filter") filter: String?): Observable<MiddlewareResult<PageJson<TvShowJson>>>

    /**
     * returns the list of tvshows
     */
    @GET("tvshows")
    fun getTvShows(
            @Query("search") search: String? = null,
            @Query("limit") limit: Int?,
            @Query("selection") selection: String?,
            @Query("filter") filter: String?
    ): Observable<MiddlewareResult<PageJson<TvShowJson>>>
}
