/*
 * Declares the Retrofit endpoints for authentication: anonymous sign-in, logout, Amazon auth code
 * redemption, token refresh, a TV second-device login and SSO endpoint discovery. Every call
 * returns an RxJava Single, so no request is sent until it is subscribed. Anonymous sign-in,
 * logout and refresh carry a caller-supplied Joyn-Request-Id header. The second-device flow is
 * split between initializeSecondDeviceLogin and loginPollingEndpoint, which fetches registration
 * data for a given token.
 */
package de.ixviren.auth.repository

import de.ixviren.auth.model.AmazonAuthTokenRequest
import de.ixviren.auth.model.AnonymousUserRequest
import de.ixviren.auth.model.AuthRegistrationResponse
import de.ixviren.auth.model.GeneralResponse
import de.ixviren.auth.model.RefreshTokenRequest
import de.ixviren.auth.model.SecondDeviceLoginUrls
import de.ixviren.auth.model.SsoEndpointsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {
    @POST("auth/anonymous")
    fun authenticateAnonymousUser(
        @Body anonymousUserRequest: AnonymousUserRequest,
        @Header("Joyn-Request-Id") requestId: String
    ): Single<AuthRegistrationResponse>

    /**
     * Adds a fixed authentication_required:true header, which no other call here declares.
     */
    @Headers("authentication_required:true")
    @POST("auth/logout")
    fun logout(@Header("Joyn-Request-Id") requestId: String): Single<GeneralResponse>

    @POST("auth/amazon/token")
    fun redeemAmazonAuthCode(@Body amazonAuthTokenRequest: AmazonAuthTokenRequest): Single<AuthRegistrationResponse>

    @POST("auth/refresh")
    fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenRequest,
        @Header("Joyn-Request-Id") requestId: String
    ): Single<AuthRegistrationResponse>

    @POST("sso/tv")
    fun initializeSecondDeviceLogin(
        @Query("client_id") clientId: String,
        @Query("client_name") clientName: String,
        @Query("scope") scope: String,
        @Query("enable_cidaas_sso") enableCidaasSso: Boolean?
    ): Single<SecondDeviceLoginUrls>

    /**
     * The {token} segment is filled from the token argument and URL-encoded by Retrofit.
     */
    @GET("sso/tv/{token}")
    fun loginPollingEndpoint(
        @Path("token") token: String,
        @Query("client_id") clientId: String,
        @Query("client_name") clientName: String
    ): Single<AuthRegistrationResponse>

    @GET("sso/endpoints")
    fun fetchSsoEndpoints(
        @Query("client_id") clientId: String,
        @Query("client_name") clientName: String,
        @Query("enable_cidaas_sso") enableCidaasSso: Boolean?
    ): Single<SsoEndpointsResponse>
}
