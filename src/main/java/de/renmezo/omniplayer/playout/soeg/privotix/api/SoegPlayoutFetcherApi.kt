/*
 * Retrofit service whose suspend call posts to getsources and returns the whole HTTP response
 * around a SoegFetcherResponse body.
 */
package de.renmezo.omniplayer.playout.soeg.privotix.api

import de.renmezo.omniplayer.playout.soeg.privotix.model.response.SoegFetcherResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Fetch source for soeg clip id
 */
internal interface SoegPlayoutFetcherApi {

    /**
     * Token is sent as a URL query parameter, not in the POST body; non-2xx replies come back as a
     * Response instead of throwing.
     */
    @POST("getsources")
    suspend fun getSoegPrivoTix(
        @Query("token") token: String
    ): Response<SoegFetcherResponse>
}
