// Stand-in for the monitoring SDK's network tracing interceptor (tracing.HttpClient, its Builder of traced hosts
// and sampling) that the app's TracingInterceptor builds: the SDK's tracing module is not on the class path and
// a monitoring service isn't rebuilt, so the built interceptor lets each request through unchanged.
package tracing

import headers.HeaderType
import okhttp3.Interceptor
import okhttp3.Response
import policy.TimeoutPolicy

class HttpClient private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(private val tracedHosts: Map<String, Set<HeaderType>>) {
        private var policy: TimeoutPolicy? = null

        fun setTimeoutPolicy(policy: TimeoutPolicy): Builder = apply { this.policy = policy }

        fun build(): HttpClient = HttpClient()
    }
}
