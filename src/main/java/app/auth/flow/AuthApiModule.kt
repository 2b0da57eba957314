package app.auth.flow

import auth.AuthConfig
import com.apollographql.apollo3.network.ws.WebSocketEngine
import app.retrofit.RetrofitFactory
import de.ixviren.mobile.authentication.internal.MobileAuthenticationApi

/**
 * Provides network services used for authentication.
 */
internal class AuthApiModule {

    /**
     * Creates a service to handle authentication-related api calls.
     */
    fun createAuthenticationApi(
        authConfig: AuthConfig,
        authHttpClient: WebSocketEngine,
    ): MobileAuthenticationApi =
        RetrofitFactory.build(
            baseUrl = authConfig.baseUrl(),
            okHttpClient = authHttpClient.client(),
        ).create(MobileAuthenticationApi::class.java)
}
