/*
 * Retrofit interface that POSTs a RequestBody to entitlement-token and returns the raw Response,
 * leaving status checks and error-body parsing to the caller.
 */
package de.ixviren.domain.entitlement.data

import de.ixviren.domain.entitlement.data.model.EntitlementSuccess
import de.ixviren.domain.entitlement.data.model.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EntitlementApi {

    /**
     * This header marks the request as needing authentication.
     */
    @Headers("authentication_required:true")
    @POST("entitlement-token")
    suspend fun getEntitlementToken(
        @Body requestBody: RequestBody
    ): Response<EntitlementSuccess>
}
