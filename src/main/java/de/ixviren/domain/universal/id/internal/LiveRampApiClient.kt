/*
 * Declares Retrofit suspend endpoints that retrieve or refresh identity envelopes, sending the
 * caller's header and query maps with each request.
 */
package de.ixviren.domain.universal.id.internal

import app.envelope.EnvelopesDtoResult
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface LiveRampApiClient {

    /**
     * Refresh and retrieval return the same result type, so callers can parse both alike.
     */
    @GET("/api/identity/v2/envelope/refresh")
    suspend fun refreshEnvelopes(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryParams: Map<String, String>
    ): EnvelopesDtoResult

    @GET("/api/identity/v2/envelope")
    suspend fun retrievingEnvelopes(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryParams: Map<String, String>
    ): EnvelopesDtoResult
}
