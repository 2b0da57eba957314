/*
 * Creates the Retrofit event collector API on a derived copy of the shared OkHttp client. It
 * points the API at the tracking endpoint string resource for the current environment and adds
 * service tagging, build-type configuration, token refresh, and header and access-token
 * interceptors.
 */
package app.tracking.module

import android.content.Context
import app.core2.getStringForEnvironment
import auth.AuthInterceptor
import auth.TokenAuthenticator
import de.renmezo.tracking.R
import de.renmezo.tracking.eventcollector.EventCollectorApi
import build.BuildType
import httpclient.ApiService
import httpclient.ApiServiceInterceptor
import http.JoynHttpHeadersInterceptor
import httpclient.configureForBuildType as configureClient
import networking.RetrofitFactory
import okhttp3.OkHttpClient

class TrackingApiFactory {

    fun createEventCollectorApi(
        context: Context,
        appBuildType: BuildType,
        accessTokenInterceptor: AuthInterceptor,
        joynHttpHeadersInterceptor: JoynHttpHeadersInterceptor,
        accessTokenAuthenticator: TokenAuthenticator,
        okHttpClient: OkHttpClient,
    ): EventCollectorApi {
        val trackingBaseUrl = context.getStringForEnvironment(
            prodResource = R.string.tracking_endpoint_prod,
            stageResource = R.string.tracking_endpoint_stage,
            devResource = R.string.tracking_endpoint_dev,
            testResource = R.string.tracking_endpoint_test,
        )

        // newBuilder yields a separate client that shares the original's connection pool and
        // dispatcher, so the interceptors and authenticator added here do not reach other users of
        // okHttpClient.
        val client = okHttpClient
            .newBuilder()
            .apply {
                // Application interceptors run in the order they are added, so the service tag is
                // applied first and the access token last.
                addInterceptor(ApiServiceInterceptor(ApiService.REST_API_SERVICES))
                configureClient(appBuildType)
                authenticator(accessTokenAuthenticator)
                addInterceptor(joynHttpHeadersInterceptor)
                addInterceptor(accessTokenInterceptor)
            }
            .build()

        return RetrofitFactory.createRetrofit(
            baseUrl = trackingBaseUrl,
            okHttpClient = client,
        )
            .create(EventCollectorApi::class.java)
    }
}
