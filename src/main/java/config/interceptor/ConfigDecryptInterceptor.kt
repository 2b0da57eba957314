/*
 * OkHttp interceptor that replaces an encrypted configuration response body with its decrypted
 * text. Each body is read as a string and looked up in a small LRU cache of earlier results. It is
 * decrypted with the fixed key only on a cache miss. The result, or an empty string when
 * decryption yields null, becomes the new body with the original media type.
 */
package config.interceptor

import android.util.LruCache
import app.crypto.decrypt
import app.model.featureLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ConfigDecryptInterceptor : Interceptor {
    private val logger by featureLogger()
    /**
     * Holds at most five decrypted bodies, keyed by the encrypted body they were decrypted from.
     */
    private val responseCache = LruCache<String, String>(5)

    /**
     * Reading the body in intercept consumes it, so a new response is built around the decrypted
     * text. A null argument leaves the rebuilt response without a body.
     */
    private fun Response.withDecryptedBody(decryptedBodyString: String?): Response {
        val mediaType = body?.contentType()
        val decryptedBody = decryptedBodyString?.toResponseBody(mediaType)
        return newBuilder().body(decryptedBody).build()
    }

    private fun decryptConfig(encryptedString: String): String =
        encryptedString
            .decrypt(KEY)
            .also { logger.logWarning { "Decrypted configuration: $it" } }
            .also { if (it == null) logger.logInfo { "Malformed external configuration" } }
            ?: ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.cacheResponse != null) logger.logWarning { "Config API response is loaded from the cache" }

        // A missing body becomes an empty string, which then serves as a cache key like any other.
        val encryptedBodyString = response.body?.string() ?: ""
        val cachedDecryptedConfig = responseCache.get(encryptedBodyString)

        return if (cachedDecryptedConfig != null) {
            logger.logWarning { "Returning cached decrypted response" }
            response.withDecryptedBody(cachedDecryptedConfig)
        } else {
            logger.logWarning { "Parsing config and creating decrypted response" }
            // Empty results are cached too, keyed by the body that produced them.
            val decrypted = decryptConfig(encryptedBodyString).also { responseCache.put(encryptedBodyString, it) }
            response.withDecryptedBody(decrypted)
        }
    }

    companion object {
        private const val KEY = "3543373833383336354337383634363635433738363633383236354337383330363435393543373833393335323435433738363533393543373833383332334635433738363633333344334235433738333836363335"
    }
}
