/*
 * Builds the Retrofit client for the config service and picks its base URL. createConfigService
 * derives a new OkHttp builder from the given client, adds the REST API service interceptor and
 * build-type settings, then creates ConfigServiceApi on that URL. getConfigApiUrl reads the
 * production or development URL from string resources.
 */
package config2

import android.content.Context
import build.BuildType
import de.ixviren.config.service.R
import de.ixviren.config.service.internal.ConfigServiceApi
import environment.Environment2
import httpclient.ApiService
import httpclient.ApiServiceInterceptor
import httpclient.configureForBuildType
import networking.RetrofitFactory
import okhttp3.OkHttpClient

object ConfigServiceFactory {

    internal fun createConfigService(
        url: String, appBuildType: BuildType, okHttpClient: OkHttpClient
    ): ConfigServiceApi {
        // Interceptors added to this derived builder leave the passed client unchanged.
        val okHttpBuilder = okHttpClient.newBuilder()

        okHttpBuilder.addInterceptor(ApiServiceInterceptor(ApiService.REST_API_SERVICES))
        okHttpBuilder.configureForBuildType(appBuildType)

        val builder = RetrofitFactory.createRetrofit(url, okHttpBuilder.build())
        return builder.create(ConfigServiceApi::class.java)
    }

    fun getConfigApiUrl(context: Context, environment: Environment2): String {
        val configUrlResId = if (environment.isProduction()) {
            R.string.config_api_prod
        } else {
            R.string.config_api_dev
        }
        return context.getString(configUrlResId)
    }
}
