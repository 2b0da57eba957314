/*
 * Retrofit endpoint that POSTs a body built by the caller to fetch the playout playlist for one
 * content item.
 */
package de.renmezo.omniplayer.joyn.internal

import app.talvefen.PlayoutPlaylistResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

public interface JoynPlayoutFetcherApi {

    /**
     * Path values are URL-encoded, so type a and id 42 produce a/42/playlist.
     */
    @POST("{contentType}/{contentId}/playlist")
    public suspend fun getVideoSource(
        @Path("contentType") contentType: String,
        @Path("contentId") contentId: String,
        @Body requestBody: RequestBody
    ): Response<PlayoutPlaylistResponse>

}
