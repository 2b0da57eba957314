/*
 * Builds the auth dependencies. It exposes the token authenticator and interceptor implementations
 * under their interfaces. It picks the auth endpoint string resource for the current environment.
 * It also derives a dedicated HTTP client from a shared OkHttpClient. The Retrofit auth service is
 * built from AuthConfig's endpoint and that client, so the config and client must be provided
 * before provideAuthService.
 */
package auth

import android.content.Context

import de.ixviren.domain.authentication.R
import de.ixviren.domain.authentication.internal.AuthServiceApi

import authimpl.AuthInterceptorImpl
import authimpl.TokenAuthenticatorImpl

import environment.Environment2 as Environment

import build.BuildType

import rest.RetrofitFactory

import network.ApiService
import network.ApiServiceInterceptor
import network.HttpClient
import network.HttpHeadersInterceptor
import network.NonProductionInterceptor
import network.configureClient

import okhttp3.OkHttpClient

import retrofit2.create

import retry.RetryPolicy

class AuthModule {

    fun provideAuthenticator(impl: TokenAuthenticatorImpl): TokenAuthenticator =
        impl

    fun provideAuthInterceptor(impl: AuthInterceptorImpl): AuthInterceptor =
        impl

    fun provideAuthConfig(context: Context, environment: Environment): AuthConfig {
        // The when covers every Environment, so adding an environment fails to compile until it is
        // given an endpoint resource.
        val endpointRes = when (environment) {
            Environment.DEVELOPMENT -> R.string.auth_endpoint_dev
            Environment.STAGING -> R.string.auth_endpoint_stage
            Environment.PRODUCTION -> R.string.auth_endpoint_prod
            Environment.TEST -> R.string.auth_endpoint_test
        }
        val endpoint = context.getString(endpointRes)
        return AuthConfig(endpoint)
    }

    //region Auth-API

    fun provideAuthHttpClient(
        appBuildType: BuildType,
        accessTokenInterceptor: AuthInterceptor,
        httpHeadersInterceptor: HttpHeadersInterceptor,
        okHttpClient: OkHttpClient,
    ): HttpClient {
        // newBuilder shares the base client's pools and settings, so interceptors added here leave
        // the original client unchanged.
        val clientBuilder = okHttpClient.newBuilder()
        if (!appBuildType.isProduction) {
            clientBuilder.addInterceptor(NonProductionInterceptor())
        }
        // Application interceptors run in the order they are added: the non-production one first
        // when present, then ApiServiceInterceptor, the access token interceptor and the headers
        // interceptor.
        clientBuilder.addInterceptor(ApiServiceInterceptor(ApiService.REST_API_SERVICES))
        clientBuilder.addInterceptor(accessTokenInterceptor)
        clientBuilder.addInterceptor(httpHeadersInterceptor)
        clientBuilder.configureClient(appBuildType)

        val client = clientBuilder.build()
        return HttpClient(client)
    }

    fun provideAuthService(authConfig: AuthConfig, authHttpClient: HttpClient): AuthServiceApi {
        return RetrofitFactory.createRetrofit(authConfig.endpoint, authHttpClient.client).create()
    }

    //endregion

    // A new instance on every call
    fun provideRetryPolicy(): RetryPolicy = RetryPolicy(RETRY_COUNT)
}

/**
 * Retry count used by every RetryPolicy that provideRetryPolicy creates.
 */
private const val RETRY_COUNT = 42
