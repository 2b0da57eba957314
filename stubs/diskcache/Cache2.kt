// Stand-in for the image library's renamed disk cache and its builder set-up; they hand on to
// Coil 3's disk cache.
package diskcache

import java.io.File
import okio.Path.Companion.toOkioPath

class Cache2 private constructor(val real: coil3.disk.DiskCache) {
    class Builder {
        internal val real = coil3.disk.DiskCache.Builder()

        fun maxSize(bytes: Long): Builder = apply { real.maxSizeBytes(bytes) }

        fun directory(directory: okio.Path): Builder = apply { real.directory(directory) }

        fun build(): Cache2 = Cache2(real.build())
    }
}

fun Cache2.Builder.configureCache(directory: File): Cache2.Builder = apply { real.directory(directory.toOkioPath()) }

/** okio's Path.div (a child path) under its minified name. */
internal fun okio.Path.p(child: String): okio.Path = this / child
