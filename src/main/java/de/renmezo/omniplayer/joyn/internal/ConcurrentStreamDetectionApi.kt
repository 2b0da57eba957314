/*
 * Retrofit endpoint asking whether a stream, keyed by entitlement id, has been terminated.
 */
package de.renmezo.omniplayer.joyn.internal

import app.talvefen.ConcurrentStreamDetectionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface ConcurrentStreamDetectionApi {

    /**
     * HTTP error codes come back inside Response instead of being thrown.
     */
    @GET("is_terminated")
    public suspend fun isTerminated(
        @Query("entitlement_id") entitlementId: String
    ): Response<ConcurrentStreamDetectionResponse>

}
