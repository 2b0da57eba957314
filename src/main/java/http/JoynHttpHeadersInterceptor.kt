package http

import okhttp3.Interceptor
import okhttp3.Response

/** Sets the app's shared headers ([JoynHttpHeaders]) on each request, replacing a value already there. */
class JoynHttpHeadersInterceptor(private val joynHttpHeaders: JoynHttpHeaders) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        joynHttpHeaders.get().forEach { (name, value) -> request.header(name, value) }
        return chain.proceed(request.build())
    }
}
