/*
 * Retrofit suspend call that GETs /v1/watchtime with an authentication_required header and decodes
 * a WatchTimeResponse.
 */
package de.ixviren.watchtime.data.api

import retrofit2.http.GET
import retrofit2.http.Headers

interface WatchTimeLimitApi {
    @Headers("authentication_required:true")
    @GET("/v1/watchtime")
    suspend fun getWatchTimeDuration(): WatchTimeResponse
}
