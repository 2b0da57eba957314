/*
 * Builds the Retrofit client for the concurrent-stream detection API from a caller-supplied OkHttp
 * client with request logging added, decoding JSON bodies with a shared kotlinx serializer.
 */
package app.talvefen

import app.model.HttpLogging
import de.renmezo.omniplayer.joyn.internal.ConcurrentStreamDetectionApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.sdk.version.JsonProvider as AdQuartileMapper

object ConcurrentStreamApiFactory {
    fun createApi(baseUrl: String, okHttpClient: OkHttpClient): ConcurrentStreamDetectionApi {
        // newBuilder shares the caller's connection pool and dispatcher but adds the logging
        // interceptor only to this copy, leaving the passed client unchanged.
        val client = okHttpClient
            .newBuilder()
            .addInterceptor(HttpLogging.getLoggingInterceptor())
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(AdQuartileMapper.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ConcurrentStreamDetectionApi::class.java)
    }
}
