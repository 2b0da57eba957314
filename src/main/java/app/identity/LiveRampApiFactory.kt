/*
 * Builds a LiveRampApiClient whose requests go through a derived OkHttp client with an
 * ApiServiceInterceptor for REST_API_SERVICES added.
 */
package app.identity

import de.ixviren.domain.universal.id.internal.LiveRampApiClient
import networking.RetrofitFactory
import httpclient.ApiService
import httpclient.ApiServiceInterceptor
import okhttp3.OkHttpClient

class LiveRampApiFactory {
    fun createLiveRampApiClient(
        okHttpClient: OkHttpClient
    ): LiveRampApiClient {

        // newBuilder leaves the caller's client unchanged, so the interceptor applies only to the
        // returned API client.
        val httpClient = okHttpClient.newBuilder().apply {
            addInterceptor(ApiServiceInterceptor(ApiService.REST_API_SERVICES))
        }.build()

        return RetrofitFactory.createRetrofit(
            baseUrl = "https://api.rlcdn.com",
            okHttpClient = httpClient
        ).create(LiveRampApiClient::class.java)
    }
}
