/*
 * Returns OkHttp's cacheResponse, which is null when the cache was not used.
 */
package app.network.cache

import okhttp3.Response

fun Response.cachedResponse(): Response? = cacheResponseOf()

private fun Response.cacheResponseOf(): Response? = cacheResponse
