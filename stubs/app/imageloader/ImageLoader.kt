// Stand-in for the image library's renamed names that the app's image-loader set-up uses
// (ImageLoader with its Builder, ImageLoaderRegistry): they hand on to Coil 3.
package app.imageloader

import android.content.Context
import coil3.ComponentRegistry
import coil3.SingletonImageLoader
import coil3.util.Logger
import diskcache.Cache2
import coil3.Uri

class ImageLoader private constructor(val real: coil3.ImageLoader) {
    class Builder(context: Context) {
        internal val real = coil3.ImageLoader.Builder(context)

        fun components(builder: ComponentRegistry.Builder.() -> Unit): Builder = apply { real.components(builder) }

        fun diskCache(initializer: () -> Cache2?): Builder = apply { real.diskCache { initializer()?.real } }

        fun logger(logger: Logger?): Builder = apply { real.logger(logger) }

        fun build(): ImageLoader = ImageLoader(real.build())
    }
}

/** Holds the app-wide image loader. */
object ImageLoaderRegistry {
    fun install(imageLoader: ImageLoader) {
        SingletonImageLoader.setUnsafe(imageLoader.real)
    }
}
