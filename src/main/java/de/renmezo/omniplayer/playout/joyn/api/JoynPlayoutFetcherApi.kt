/*
 * Retrofit POST call that fetches a content item's playlist, with type and id as path segments and
 * a body built by the caller.
 */
package de.renmezo.omniplayer.playout.joyn.api

import model.JoynSourceFetcherResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface JoynPlayoutFetcherApi {

    /**
     * HTTP error codes come back inside Response rather than as exceptions, so callers must check
     * its status.
     */
    @POST("{contentType}/{contentId}/playlist")
    suspend fun getJoynPrivoTix(
        @Path("contentType") contentType: String,
        @Path("contentId") contentId: String,
        @Body requestBody: RequestBody
    ) : Response<JoynSourceFetcherResponse>
}
