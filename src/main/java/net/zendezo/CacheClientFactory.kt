/*
 * Returns a rebuilt copy of the given client, adding a 524288-byte (512 × 1024) disk cache only
 * when a cache directory is given.
 */
package net.zendezo

import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

object CacheClientFactory {
    fun withCache(cacheDir: File?, client: OkHttpClient): OkHttpClient {
        val cacheSize = 512L * 1024
        return with(client.newBuilder()) {
            if (cacheDir != null) {
                cache(Cache(cacheDir, cacheSize))
            }
            build()
        }
    }
}
