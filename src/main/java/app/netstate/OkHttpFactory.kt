package app.netstate

import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp clients of the player SDK's requests.
 */
class OkHttpFactory private constructor() {

    /**
     * A client that keeps responses in an HTTP cache inside [cacheDir]; without a directory it
     * caches nothing.
     */
    fun createCachedClient(cacheDir: File?): OkHttpClient =
        OkHttpClient.Builder()
            .apply { if (cacheDir != null) cache(Cache(File(cacheDir, CACHE_DIR_NAME), CACHE_SIZE_BYTES)) }
            .build()

    companion object {
        private const val CACHE_DIR_NAME = "http-cache"
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

        val instance: OkHttpFactory = OkHttpFactory()
    }
}
