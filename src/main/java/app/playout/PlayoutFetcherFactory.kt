/*
 * Builds the Retrofit client for the playout fetcher API. The caller's OkHttp client is rebuilt
 * with a logging interceptor added, and response bodies are decoded by one shared
 * kotlinx.serialization Json instance.
 */
package app.playout

import app.model.HttpLogging
import de.renmezo.omniplayer.soeg.privotix.api.SoegPlayoutFetcherApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create

object PlayoutFetcherFactory {
  private val json = Json {
    configureJson()
  }

  fun createApi(baseUrl: String, okHttpClient: OkHttpClient): SoegPlayoutFetcherApi {
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(okHttpClient.newBuilder().addInterceptor(HttpLogging.getLoggingInterceptor()).build())
      .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
      .build()
      .create()
  }

  /**
   * Ignoring unknown keys lets responses carry fields that the model classes do not declare
   * without decoding failing.
   */
  private fun JsonBuilder.configureJson() {
    ignoreUnknownKeys = true
  }
}
