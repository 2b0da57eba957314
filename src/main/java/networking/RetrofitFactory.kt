package networking

import app.sdk.version.JsonProvider
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Type

/**
 * Builds the Retrofit of a REST service: JSON bodies are read with the app's shared [JsonProvider.json];
 * a free-form Map body (the event collector's fields) is written as a JSON object.
 */
object RetrofitFactory {
    fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MapBodyConverterFactory)
            .addConverterFactory(JsonProvider.json.asConverterFactory("application/json".toMediaType()))
            .build()

    private object MapBodyConverterFactory : Converter.Factory() {
        private val gson = GsonConverterFactory.create(Gson())

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody>? =
            if (Map::class.java.isAssignableFrom(getRawType(type))) {
                gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            } else {
                null
            }
    }
}
