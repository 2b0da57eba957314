/*
 * Keys cached files by path, optionally suffixed with the last-modified time (as in /a.jpg:123),
 * so an edited file gets a new key.
 */
package app.imagecache

import java.io.File
import coil.request.Options
import coil.key.Keyer

class FileCacheKeyer(private val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {
    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) data.path + ':' + data.lastModified() else data.path
    }
}
