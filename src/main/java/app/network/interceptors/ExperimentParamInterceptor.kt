/*
 * Rewrites requests that carry a marker header set to "true". It drops the header and appends a
 * query parameter to the URL before passing the request on down the chain.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ExperimentParamInterceptor: Interceptor {
    private val paramNeededHeader = "x-thefilter-experiment-param-needed"

    // Replaces the marker header with the matching query parameter.
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the exact value "true" matches. Any other value leaves the request unchanged,
        // header included.
        val newRequest = if (request.header(paramNeededHeader) == "true") {
            request.newBuilder()
                .removeHeader(paramNeededHeader)
                .url(
                    request.url.newBuilder()
                        .addQueryParameter("resolve_from_thefilter_variant", "true")
                        .build(),
                )
                .build()
        } else {
            request
        }
        return chain.proceed(newRequest)
    }
}
