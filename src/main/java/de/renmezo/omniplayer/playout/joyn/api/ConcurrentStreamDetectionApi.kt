/*
 * Retrofit GET call that asks whether the given entitlement is terminated, suspending until the
 * response arrives.
 */
package de.renmezo.omniplayer.playout.joyn.api

import model.IsTerminatedResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConcurrentStreamDetectionApi {
    @GET("is_terminated")
    suspend fun isTerminated(@Query("entitlement_id") entitlementId: String): Response<IsTerminatedResponse>
}
