/*
 * Describes layout-service requests for Retrofit. Four methods read the same fetch/{id} path,
 * differing only in whether the USER_AUTH_HEADER_REQUIRED header is attached and whether the page
 * parses as VideoJson or TvShowJson; getLayout alone reads ui.
 */
package de.renmezo.pluggable.middlewareclient.repository.layoutservice

import b.d.v
import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.TvShowJson
import de.renmezo.pluggable.middlewareclient.model.VideoJson
import de.renmezo.pluggable.middlewareclient.model.layoutservice.LayoutJson
import de.renmezo.pluggable.middlewareclient.model.paging.PageJson
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface LayoutServiceApi {

    /**
     * returns the list of favorite videos
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @GET("fetch/{id}")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun getFavoriteVideos(@Path("id") id: String?, @Query("selection") selection: String?
    ): v<MiddlewareResult<PageJson<VideoJson>>>

    /**
     * returns the list of favorite tvshows
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    @GET("fetch/{id}")
    fun getFavoriteTvShows(@Path("id") id: String?, @Query("selection") selection: String?
    ): v<MiddlewareResult<PageJson<TvShowJson>>>

    /**
     * Same request as getFavoriteVideos without the auth header; the id picks the content, so
     * callers must choose the method whose element type matches it.
     */
    @GET("fetch/{id}")
    fun getVideos(@Path("id") id: String?, @Query("selection") selection: String?
    ): v<MiddlewareResult<PageJson<VideoJson>>>

    /**
     * TvShowJson counterpart of getVideos, also without the auth header.
     */
    @GET("fetch/{id}")
    fun getTvShows(@Path("id") id: String?, @Query("selection") selection: String?
    ): v<MiddlewareResult<PageJson<TvShowJson>>>

    /**
     * path travels as an encoded query value, not a path segment; null omits it.
     */
    @GET("ui")
    fun getLayout(@Query("path") path: String?): v<MiddlewareResult<LayoutJson>>

}
