/*
 * Builds the image loader once and installs it in ImageLoaderRegistry. The loader uses an 800 ms
 * crossfade, fetches Uri requests through the injected OkHttpClient and uses a disk cache in the
 * app cache directory. The cache size depends on the free space there, and debug builds also get a
 * DebugLogger.
 */
package app.network2

import android.content.Context
import build.BuildType
import app.imageloader.ImageLoader
import app.imageloader.ImageLoaderRegistry
import coil3.Uri
import app.imageloader.request.crossfadeEnabled
import app.imageloader.request.crossfadeMillis
import coil3.util.DebugLogger
import app.logging.untaggedLogger
import diskcache.Cache2
import diskcache.configureCache
import network2.fetcherFactory
import okhttp3.Call
import okhttp3.OkHttpClient
import uw.a_2
import java.util.concurrent.atomic.AtomicBoolean

class ImageLoaderFactory(
    private val context: Context,
    private val buildType: BuildType,
    private val okHttpClient: a_2<OkHttpClient>
) {

    private val logger by untaggedLogger()
    private val initialized = AtomicBoolean(false)

    /**
     * Inits the ImageLoader
     */
    fun initImageLoader() {
        // getAndSet makes only the first call build and install a loader, even when calls run at
        // the same time.
        if (initialized.getAndSet(true)) return
        ImageLoaderRegistry.install(newImageLoader())
    }

    private fun newImageLoader(): ImageLoader {
        logger.warning { "Creating a new instance of ImageLoader." }
        return ImageLoader.Builder(context)
            .crossfadeEnabled(true)
            .crossfadeMillis(800)
            .components {
                // The lambda puts off the OkHttpClient get() call until the fetcher factory asks
                // for a Call.Factory.
                add(fetcherFactory { provideCallFactory() }, Uri::class)
            }.diskCache {
                provideDiskCache()
            }.apply {
                if (buildType.isDebug()) {
                    logger(DebugLogger())
                }
            }.build()
    }

    private fun provideCallFactory(): Call.Factory {
        return okHttpClient.get()
    }

    private fun provideDiskCache(): Cache2 {
        return Cache2.Builder()
            .configureCache(context.cacheDir.resolve("joyn_coil_image_cache"))
            .maxSize(calculateDiskCacheSize())
            .build()
    }

    private fun calculateDiskCacheSize(): Long {
        return try {
            val stat = context.cacheDir.freeSpace
            // A cache directory with more than 200 MB free gets a 25 MB cache. For example, 150 MB
            // free gives 5 MB, and an exception while reading the free space also gives 5 MB.
            if (stat > 200L * 1024 * 1024 /* 200 MB */) {
                25L * 1024 * 1024 /* 25 MB */
            } else 5L * 1024 * 1024 /* 5 MB */
        } catch (e: Throwable) {
            5L * 1024 * 1024 /* 5 MB */
        }
    }
}
