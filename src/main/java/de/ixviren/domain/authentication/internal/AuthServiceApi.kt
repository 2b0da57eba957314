/*
 * Retrofit suspend endpoints for the authentication backend: anonymous sign-in and token refresh
 * both return AuthRegistrationResponse, second-device login is started and then queried by token,
 * and logout ends sessions.
 */
package de.ixviren.domain.authentication.internal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AuthServiceApi {
    /**
     * The caller supplies a request id for each call, and it is sent as a request header next to
     * the JSON body.
     */
    @POST("auth/anonymous")
    suspend fun authenticateAnonymousUser(
        @Body anonymousUserRequest: AnonymousUserRequestBody,
        @Header("Joyn-Request-Id") requestId: String,
    ): AuthRegistrationResponse

    @POST("auth/refresh")
    suspend fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenRequestBody,
        @Header("Joyn-Request-Id") requestId: String,
    ): AuthRegistrationResponse

    /**
     * All parameters travel in the query string rather than a body, even though this is a POST.
     */
    @POST("sso/tv")
    suspend fun initializeSecondDeviceLogin(
        @Query("client_id") clientId: String,
        @Query("client_name") clientName: String,
        @Query("scope") scope: String,
        @Query("enable_cidaas_sso") enableCidaasSso: Boolean,
    ): SecondDeviceLoginUrlsResponse

    /**
     * The token fills the {token} path segment, and the client id and name repeat as query
     * parameters.
     */
    @GET("sso/tv/{token}")
    suspend fun loginPollingEndpoint(
        @Path("token") token: String,
        @Query("client_id") clientId: String,
        @Query("client_name") clientName: String,
    ): LoginPollingResponse

    /**
     * Sends the static authentication_required:true header along with the request id; no body is
     * posted.
     */
    @POST("auth/logout")
    @Headers("authentication_required:true")
    suspend fun logout(
        @Header("Joyn-Request-Id") requestId: String,
    ): LogoutResponse

    @POST("auth/logout/all")
    @Headers("authentication_required:true")
    suspend fun logoutFromAllDevices(
        @Header("Joyn-Request-Id") requestId: String,
    ): LogoutResponse
}
