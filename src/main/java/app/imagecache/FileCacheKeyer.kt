package app.imagecache

import java.io.File
import imagerequest.LoadOptions

class FileCacheKeyer(private val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer<File> {
    override fun key(data: File, options: LoadOptions): String {
        return if (addLastModifiedToFileCacheKey) data.path + ':' + data.lastModified() else data.path
    }
}
