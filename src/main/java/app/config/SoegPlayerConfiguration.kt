/*
 * Bundles the settings a player needs (config id, cache directory, bandwidth flag, dispatchers,
 * HTTP client and timeouts) and exposes them through PlayerDependencies. The store is built
 * lazily: the first read of store creates the SoegPrivoTix data source, which reads cache and so
 * creates the ConfigLoader first. Both receive the same io dispatcher and HTTP client. equals,
 * hashCode and toString are written by hand over the eight constructor values.
 */
package app.config

import app.config3.ConfigLoader
import app.model.ConcurrentStreamSource
import app.model.PlayerDependencies
import app.model.PrivoTix
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import gm0.SoegPrivoTix
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class SoegPlayerConfiguration(
    val configId: String,
    val cacheDir: File,
    val forceBandwidthLimit: Boolean = false,
    private val mainImmediateDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val okHttpClient: OkHttpClient,
    override val readTimeout: Duration = 8000.milliseconds,
    override val connectTimeout: Duration = 8000.milliseconds,
) : PlayerDependencies {
    /**
     * Every read returns the one lazily built data source, so the first read starts construction
     * of both the cache and the source.
     */
    override val store: PrivoTix get() = dataSource
    override val mainDispatcher get() = mainImmediateDispatcher
    /**
     * No logger is supplied, so consumers always receive null.
     */
    override val logger: ConcurrentStreamSource? get() = null

    /**
     * Created once, on first use inside createDataSource, with Kotlin's default synchronized lazy.
     */
    private val cache by lazy { createCache(this) }
    private val dataSource by lazy { createDataSource(this) }

    private companion object {
        private fun createCache(c: SoegPlayerConfiguration): ConfigLoader =
            ConfigLoader(c.configId, c.cacheDir, c.ioDispatcher, c.okHttpClient)

        /**
         * Reading c.cache here is what forces the ConfigLoader to exist before the SoegPrivoTix
         * that takes it.
         */
        private fun createDataSource(c: SoegPlayerConfiguration): SoegPrivoTix =
            SoegPrivoTix(c.cache, c.forceBandwidthLimit, c.ioDispatcher, c.okHttpClient)
    }

    /**
     * Compares the constructor values only; the lazy cache and data source are ignored, so two
     * equal configurations may still hold different store instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoegPlayerConfiguration) return false
        if (configId != other.configId) return false
        if (cacheDir != other.cacheDir) return false
        if (forceBandwidthLimit != other.forceBandwidthLimit) return false
        if (mainImmediateDispatcher != other.mainImmediateDispatcher) return false
        if (ioDispatcher != other.ioDispatcher) return false
        if (okHttpClient != other.okHttpClient) return false
        if (readTimeout != other.readTimeout) return false
        if (connectTimeout != other.connectTimeout) return false
        return true
    }

    /**
     * Folds the same eight values with a multiplier of 31, matching equals so that equal
     * configurations hash alike.
     */
    override fun hashCode(): Int {
        var result = configId.hashCode()
        result = 31 * result + cacheDir.hashCode()
        result = 31 * result + forceBandwidthLimit.hashCode()
        result = 31 * result + mainImmediateDispatcher.hashCode()
        result = 31 * result + ioDispatcher.hashCode()
        result = 31 * result + okHttpClient.hashCode()
        result = 31 * result + readTimeout.hashCode()
        result = 31 * result + connectTimeout.hashCode()
        return result
    }

    override fun toString(): String {
        return "SoegPlayerConfiguration(" +
                "configId=$configId, " +
                "cacheDir=$cacheDir, " +
                "forceBandwidthLimit=$forceBandwidthLimit, " +
                "mainImmediateDispatcher=$mainImmediateDispatcher, " +
                "ioDispatcher=$ioDispatcher, " +
                "okHttpClient=$okHttpClient, " +
                "readTimeout=$readTimeout, " +
                "connectTimeout=$connectTimeout" +
                ")"
    }
}
