/*
 * Retrofit endpoint that POSTs the token as a query parameter and returns the MediaSource response
 * together with its HTTP status.
 */
package de.renmezo.omniplayer.soeg.privotix.api

import de.renmezo.omniplayer.soeg.privotix.model.response.MediaSource
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface SoegPlayoutFetcherApi {

    @POST("getsources")
    suspend fun getSources(@Query("token") token: String): Response<MediaSource>
}
