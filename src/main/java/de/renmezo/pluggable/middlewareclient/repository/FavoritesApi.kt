package de.renmezo.pluggable.middlewareclient.repository

import io.reactivex.Observable
import de.renmezo.pluggable.middlewareclient.model.BookmarkIdJson
import de.renmezo.pluggable.middlewareclient.model.ErrorResponseJson
import de.renmezo.pluggable.middlewareclient.model.FavoriteTvShowJson
import de.renmezo.pluggable.middlewareclient.model.FavoriteVideoJson
import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.paging.PageJson
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call here sends the USER_AUTH_HEADER_REQUIRED header with a fixed underscore value. Videos
 * and tv shows use parallel paths with the same parameter shapes. The list calls default status to
 * active and sortBy to createdAt. Passing null explicitly drops those parameters rather than
 * restoring the defaults. A null id on delete makes Retrofit throw while building the request,
 * because path values may not be null.
 */
interface FavoritesApi {

    /**
     * returns the list of favorites videos
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @GET("favorites/videos")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun getFavoritesVideos(@Query("limit") limit: Int?,
                           @Query("selection") selection: String?,
                           @Query("status") status: String? = "active",
                           @Query("sortBy") sortBy: String? = "createdAt"
    ): Observable<MiddlewareResult<PageJson<FavoriteVideoJson>>>

    /**
     * adds new video the list of favorites
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @POST("favorites/videos")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun addFavoritesVideo(@Body bookmarkId: BookmarkIdJson): Observable<MiddlewareResult<ErrorResponseJson>>

    /**
     * deletes video from the list of favorites
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @DELETE("favorites/videos/{id}")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun deleteFavoritesVideo(@Path("id") id: String?): Observable<MiddlewareResult<ErrorResponseJson>>

    /**
     * returns the list of favorites tv shows
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @GET("favorites/tvshows")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun getFavoritesTvShows(@Query("limit") limit: Int?,
                            @Query("selection") selection: String?,
                            @Query("status") status: String? = "active",
                            @Query("sortBy") sortBy: String? = "createdAt"
    ): Observable<MiddlewareResult<PageJson<FavoriteTvShowJson>>>

    /**
     * adds new tv show to the list of favorites
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @POST("favorites/tvshows")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun addFavoritesTvShow(@Body bookmarkId: BookmarkIdJson): Observable<MiddlewareResult<ErrorResponseJson>>

    /**
     * deletes tv show from the list of favorites
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @DELETE("favorites/tvshows/{id}")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun deleteFavoritesTvShow(@Path("id") id: String?): Observable<MiddlewareResult<ErrorResponseJson>>

}
