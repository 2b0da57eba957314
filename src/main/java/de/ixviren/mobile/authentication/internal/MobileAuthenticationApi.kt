package de.ixviren.mobile.authentication.internal

import de.ixviren.auth.model.SsoEndpointsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sign-in service's REST calls of the mobile app (SsoEndpointsFetcher): the login, registration and token
 * redeem addresses for this installation.
 */
interface MobileAuthenticationApi {
    @GET("sso/endpoints")
    suspend fun fetchSsoEndpoints(
        @Query("client_id") clientId: String,
        @Query("client_name") hardwareModel: String,
        @Query("include_content") includeContent: Boolean,
    ): SsoEndpointsResponse
}
