/*
 * Describes video GET requests that Retrofit builds against its base URL, sending non-null
 * arguments as query parameters and skipping nulls. Every method returns an RxJava Observable of
 * MiddlewareResult with one VideoJson or a PageJson page. Three methods share the videos path and
 * are told apart only by their query keys: search, tvShowId with sorting, or an airdate range.
 */
package de.renmezo.pluggable.middlewareclient.repository

import io.reactivex.Observable
import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.VideoJson
import de.renmezo.pluggable.middlewareclient.model.paging.PageJson
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only getHighlights has a default, its source value, and it applies just to Kotlin callers. In
 * getVideosForTvShow a null sortAscending leaves the key out rather than sending false. Example:
 * getRelatedVideos("42", 5, null) requests videos/42/related?limit=5.
 */
interface VideoApi {
    /**
     * returns list of highlights
     */
    @GET("recent/highlights")
    fun getHighlights(@Query("brand") brand: String?,
                      @Query("limit") limit: Int?,
                      @Query("selection") selection: String?,
                      @Query("source") source: String? = "7tv"): Observable<MiddlewareResult<PageJson<VideoJson>>>

    /**
     * returns list of videos
     */
    @GET("recent/videos")
    fun getRecentVideos(
            @Query("brand") brand: String?,
            @Query("subType") subType: String?,
            @Query("limit") limit: Int?,
            @Query("selection") selection: String?
    ): Observable<MiddlewareResult<PageJson<VideoJson>>>

    /**
     * returns related videos to the given video
     */
    @GET("videos/{id}/related")
    fun getRelatedVideos(
            @Path("id") id: String?,
            @Query("limit") limit: Int?,
            @Query("selection") selection: String?
    ): Observable<MiddlewareResult<PageJson<VideoJson>>>

    /**
     * returns video object
     */
    @GET("videos/{id}")
    fun getVideo(@Path("id") id: String?, @Query("selection") selection: String?): Observable<MiddlewareResult<VideoJson>>

    /**
     * returns list of videos that relates to tv show with the same tvShowId
     */
    @GET("videos")
    fun getVideosForTvShow(
            @Query("tvShowId") tvShowId: String?,
            @Query("sortBy") sortBy: String?,
            @Query("sortAscending") sortAscending: Boolean?,
            @Query("limit") limit: Int?,
            @Query("subType") subType: String?,
            @Query("selection") selection: String?
    ): Observable<MiddlewareResult<PageJson<VideoJson>>>

    /**
     * returns list of videos
     */
    @GET("videos")
    fun getVideos(@Query("search") search: String?,
                  @Query("limit") limit: Int?,
                  @Query("selection") selection: String?): Observable<MiddlewareResult<PageJson<VideoJson>>>

    /**
     * Sends airdateFrom and airdateTo through exactly as given, so callers must format them;
     * nothing here converts dates. Unlike the other list calls it takes no limit.
     */
    @GET("videos")
    fun getVideosForAirdate(@Query("sortBy") sortBy: String?, @Query("brand") brand: String?,
                            @Query("subType") subType: String?,
                            @Query("airdateFrom") airdateFrom: String?,
                            @Query("airdateTo") airdateTo: String?,
                            @Query("selection") selection: String?): Observable<MiddlewareResult<PageJson<VideoJson>>>
}
