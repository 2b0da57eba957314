// Stand-in for the GraphQL client's HTTP-cache key maker (cachecore.CacheKeyGenerator), which can't be had under this
// name: the key is the hex MD5 of the request's method, URL and body, so equal requests share one cached answer.
package cachecore

import http.client.HttpRequest
import okio.Buffer

object CacheKeyGenerator {

    fun generate(request: HttpRequest): String {
        val buffer = Buffer()
        buffer.writeUtf8(request.method.name)
        buffer.writeUtf8(request.url)
        request.body?.writeTo(buffer)
        return buffer.md5().hex()
    }
}
