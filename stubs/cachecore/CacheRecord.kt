// Stand-in for the HTTP response cache of the GraphQL client (cachecore.CacheRecord), which can't be had
// under this name: a cache of files in dir, at most maxSizeBytes; clear() deletes what it holds.
package cachecore

import java.io.File

class CacheRecord private constructor(val dir: File, val maxSizeBytes: Long) {

    fun clear() {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        fun create(dir: File, maxSizeBytes: Long): CacheRecord = CacheRecord(dir.apply { mkdirs() }, maxSizeBytes)
    }
}
