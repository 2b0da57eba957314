package app.talvefen

import de.renmezo.omniplayer.joyn.internal.JoynPlayoutFetcherApi
import app.model.HttpLogging
import joyn.playback.EntitlementInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.sdk.version.JsonProvider as AdQuartileMapper

object JoynApiFactory {

    /**
     * Create the backend playout API service.
     *
     * The service is configured with:
     * - Base URL from fetcher endpoint
     * - HTTP logging interceptor
     * - EntitlementInterceptor carrying the entitlement token
     * - Kotlin Serialization converter factory for JSON parsing
     *
     * @param baseUrl The fetcher endpoint base URL
     * @param entitlementToken Entitlement token passed to the interceptor
     * @param okHttpClient Base OkHttpClient that the interceptors are added to
     * @return JoynPlayoutFetcherApi instance
     */
    fun createPlayoutApi(
        baseUrl: String,
        entitlementToken: String,
        okHttpClient: OkHttpClient,
    ): JoynPlayoutFetcherApi {
        // newBuilder adds these interceptors only to the new client. Logging is added first, so it
        // sees each request before EntitlementInterceptor runs.
        val clientWithInterceptors = okHttpClient.newBuilder()
            .addInterceptor(HttpLogging.getLoggingInterceptor())
            .addInterceptor(EntitlementInterceptor(entitlementToken))
            .build()

        // Response bodies are decoded with AdQuartileMapper.json, so that instance's settings, not
        // the fetcher's Json, govern parsing.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientWithInterceptors)
            .addConverterFactory(
                AdQuartileMapper.json.asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create(JoynPlayoutFetcherApi::class.java)
    }
}
