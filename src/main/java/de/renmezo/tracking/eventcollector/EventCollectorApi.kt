/*
 * Describes a Retrofit call that POSTs a map of event fields as the body to a path under v1/.
 */
package de.renmezo.tracking.eventcollector

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EventCollectorApi {
    @POST("v1/{path}")
    @Headers(
        "authentication_required:true"
    )
    /**
     * The path argument fills the {path} placeholder after v1/.
     */
    suspend fun send(
        @Path("path") path: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any>
    ): EventCollectorResponse
}
