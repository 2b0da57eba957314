package cache

import cachecore.CacheKeyGenerator
import http.client.HttpRequest
import http.client.HttpResponse
import http.headerValue
import app.http.Chain
import app.http.HttpInterceptor as Interceptor2

/**
 * Interceptor that generates a cache key for each request and attaches it as a header.
 */
class CacheInterceptor(
    private val cacheRequestRegistry: CacheRequestRegistry,
) : Interceptor2 {

    /**
     * A missing UUID header throws NullPointerException before the request proceeds. The
     * UUID-to-key entry stays registered until it is unregistered elsewhere.
     */
    override suspend fun intercept(request: HttpRequest, chain: Chain): HttpResponse {
        // Generate the cache key for the request
        val cacheKey = CacheKeyGenerator.generate(request)

        // Extract the request UUID from header
        val requestUuid = headerValue(request.headers, "X-APOLLO-REQUEST-UUID")!!

        // Register the cache key under the request UUID
        cacheRequestRegistry.register(requestUuid, cacheKey)

        // Remove the UUID header
        val prunedHeaders =
            request.headers.mapNotNull { header ->
                if (header.name != "X-APOLLO-REQUEST-UUID") {
                    header
                } else {
                    // Exact, case-sensitive name match. Every header with this name is dropped.
                    null
                }
            }

        // Attach the cache key as a header
        val updatedRequest =
            request.newBuilder().replaceHeaders(prunedHeaders).addHeader("X-APOLLO-CACHE-KEY", cacheKey).build()

        // Downstream sees the cache key header but no UUID header.
        return chain.proceed(updatedRequest)
    }
}
