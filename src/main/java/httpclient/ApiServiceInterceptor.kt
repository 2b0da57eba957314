package httpclient

import okhttp3.Interceptor
import okhttp3.Response

/** Tags each request with the [ApiService] its client was built for, so later steps can tell them apart. */
class ApiServiceInterceptor(private val apiService: ApiService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().tag(ApiService::class.java, apiService).build())
}
