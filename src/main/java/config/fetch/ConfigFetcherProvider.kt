/*
 * Builds a Retrofit client for ConfigFetcherApi on top of a caller-supplied OkHttpClient. It adds
 * a shared ConfigDecryptInterceptor, a logging interceptor and a disk response cache in the given
 * directory, and decodes responses with a lenient JSON converter.
 */
package config.fetch

import app.model.HttpLogging
import config.interceptor.ConfigDecryptInterceptor
import de.renmezo.omniplayer.soeg.config.api.ConfigFetcherApi
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object ConfigFetcherProvider {

    /**
     * Unknown keys are ignored, and with explicitNulls off, absent nullable fields decode as null
     * instead of failing.
     */
    private val json = Json { configureJson(this) }
    private val requestInterceptor = ConfigDecryptInterceptor()

    // 512 KiB response cache
    private fun createCache(cacheDir: File) = Cache(cacheDir, 524288L)

    private fun configureJson(builder: JsonBuilder) {
        with(builder) {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
    }

    fun createConfigFetcher(
        baseUrl: String,
        cacheDir: File,
        okHttpClient: OkHttpClient
    ): ConfigFetcherApi {

        // newBuilder keeps the passed client's settings while the additions apply only to the
        // derived client, leaving the caller's client unchanged.
        val clientBuilder = okHttpClient.newBuilder()
        // Application interceptors run in the order added, so the decrypt interceptor wraps the
        // logging one and receives each response after it is logged.
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientBuilder.addInterceptor(requestInterceptor)
                    .addInterceptor(HttpLogging.getLoggingInterceptor())
                    .cache(createCache(cacheDir))
                    .build())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()

        return retrofit.create(ConfigFetcherApi::class.java)
    }
}
