package networking

import app.sdk.version.JsonProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Builds the Retrofit of a REST service: JSON bodies are read with the app's shared [JsonProvider.json]. */
object RetrofitFactory {
    fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(JsonProvider.json.asConverterFactory("application/json".toMediaType()))
            .build()
}
