/*
 * Declares a Retrofit suspend call that sends a RequestBody to get an entitlement token.
 */
package de.ixviren.entitlement.data

import de.ixviren.entitlement.data.model.EntitlementSuccess
import de.ixviren.entitlement.data.model.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface EntitlementApi {

    /**
     * Returning the raw Response lets callers check the HTTP status before reading the body.
     */
    @Headers("authentication_required:true")
    @POST("entitlement-token")
    suspend fun getEntitlementToken(@Body requestBody: RequestBody): Response<EntitlementSuccess>
}
