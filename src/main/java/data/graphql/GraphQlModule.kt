/*
 * Builds the GraphQL networking stack: an OkHttp client with a chain of header, auth, logging and
 * tracing interceptors, and an Apollo client layered on whichever OkHttpClient it is given.
 * provideOkHttpClient derives its client from a shared base client, and decides which optional
 * interceptors to add once, at build time, from the build type, log storage type and a feature
 * flag. provideApolloClient maps the timestamp scalar through SecondsToMillisAdapter and attaches
 * a cache only when the config has one. provideRetryParams supplies the default retry settings.
 */
package data.graphql

import app.coroutines.DispatcherProvider
import app.graphql.TimestampType
import app.network.client.applyClient
import app.network.interceptors.ApiKeyInterceptor
import app.network.interceptors.ErrorLoggingInterceptor
import app.network.interceptors.ExperimentParamInterceptor
import app.network.interceptors.GqlMeshInterceptor
import app.network.interceptors.TracingInterceptor
import app.platform.UserStateInterceptor
import apollo.api.CustomScalarAdapters
import auth.AuthInterceptor
import auth.TokenAuthenticator
import diagnostics.FileStorageInterceptor
import build.BuildType
import headers.ApiService
import headers.ApiServiceInterceptor
import headers.HttpHeadersInterceptor
import headers.StagingHeaderInterceptor
import com.apollographql.apollo3.api.http.HttpMethod
import http.client.RequestComposer
import coreflags.CoreFeatureFlag as FeatureFlag
import network.apollo.GraphQlMutationInterceptor
import apollo.ApolloClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import features.FeatureFlags
import javax.inject.Provider
import app.teaser2.StorageType
import cache.CacheStore
import cache.attachCache
import logs.AppLogger
import java.util.concurrent.TimeUnit

class GraphQlModule {

    fun provideApolloClient(
        okHttpClient: OkHttpClient,
        coroutineDispatchers: DispatcherProvider,
        cacheFactory: CacheStore,
        config: GraphQlConfig
    ): ApolloClient {

        // Custom adapter wrapper for a custom scalar
        val customScalarAdapters =
            CustomScalarAdapters.Builder()
                .add(TimestampType.type, SecondsToMillisAdapter)
                .build()

        // Operations run on the IO dispatcher and are always sent as POST.
        val builder =
            ApolloClient.Builder().baseUrl(config.baseUrl).applyClient(okHttpClient)
                .addInterceptor(ErrorLoggingInterceptor(RequestComposer(config.baseUrl), 0.005f))
                .dispatcher(coroutineDispatchers.ioDispatcher())
                .httpMethod(HttpMethod.Post)
                .withDefaultOptions()
                .customScalarAdapters(customScalarAdapters)
        // When cacheConfiguration is null, no cache store is created and the client runs uncached.
        config.cacheConfiguration?.let {
            val cacheStore = cacheFactory.create(it)
            builder.attachCache(cacheStore)
        }
        return builder.build()
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so each interceptor sees
     * the headers set by the ones before it; reordering changes what each one sees.
     */
    fun provideOkHttpClient(
        appBuildType: BuildType,
        userStateInterceptor: UserStateInterceptor,
        accessTokenInterceptor: AuthInterceptor,
        joynHttpHeadersInterceptor: HttpHeadersInterceptor,
        accessTokenAuthenticator: TokenAuthenticator,
        gqlMeshInterceptor: Provider<GqlMeshInterceptor>,
        gatewayApiKeyInterceptor: ApiKeyInterceptor,
        featureFlags: FeatureFlags,
        okHttpClient: OkHttpClient,
        datadogGraphQLInterceptor: TracingInterceptor,
    ): OkHttpClient {
        // newBuilder keeps the base client's settings and interceptors and leaves the base
        // instance unchanged.
        val client = okHttpClient.newBuilder().apply {
            // As a network interceptor, body logging sees the final request, after all application
            // interceptors have run.
            if (appBuildType.isDebug()) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                addNetworkInterceptor(loggingInterceptor)
            }
            // Every build type that is not production gets the staging header.
            if (!appBuildType.isProduction()) {
                addInterceptor(StagingHeaderInterceptor())
            }
            addInterceptor(
                ApiServiceInterceptor(
                    ApiService.GRAPH_QL_SERVICES
                )
            )
            addInterceptor(gatewayApiKeyInterceptor)
            addInterceptor(joynHttpHeadersInterceptor)
            addInterceptor(accessTokenInterceptor)
            // The authenticator is not an interceptor: OkHttp calls it only when a response
            // demands authentication, to produce a retried request.
            authenticator(accessTokenAuthenticator)
            addInterceptor(userStateInterceptor)
            addInterceptor(GraphQlMutationInterceptor())
            addInterceptor(ExperimentParamInterceptor())
            // only added when the logs are stored in a file
            val storageType = AppLogger.getStorageType()
            // The storage type is read once, so a later change does not add or remove
            // FileStorageInterceptor on this client.
            if (storageType == StorageType.INTERNAL_FILE ||
                storageType == StorageType.EXTERNAL_FILE
            ) {
                addInterceptor(FileStorageInterceptor)
            }
            // interceptor to add gql mesh header
            if (featureFlags.isEnabled(FeatureFlag.ENABLE_GQL_MESH_HEADER)) {
                // The Provider is only asked for the mesh interceptor when the flag is on at build
                // time.
                addInterceptor(gqlMeshInterceptor.get())
            }
            // Added last, so tracing sees the request after every earlier application interceptor
            // has changed it.
            addInterceptor(datadogGraphQLInterceptor)
        }
        return client.build()
    }

    /**
     * Always returns true; nothing is checked.
     */
    fun isEnabled() = true

    /**
     * Traced through RetryStrategy: the first failure waits 1 × 1000 ms, the second 2 × 1000 ms,
     * and the third is passed on as the error. A null scheduler means the default timer scheduler
     * is used.
     */
    fun provideRetryParams() = RetryStrategyParams(
        mode = RetryStrategy.Backoff.LinearBackoff,
        blockPeriod = 1000L,
        blockTimeUnit = TimeUnit.MILLISECONDS,
        maxRetries = 2,
        scheduler = null,
        retryCondition = retryCondition
    )
}
