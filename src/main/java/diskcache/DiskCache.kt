package diskcache

import kotlin.coroutines.CoroutineContext

import okio.ByteString
import okio.FileSystem
import okio.Path

/**
 * A least-recently-used on-disk [Cache2].
 *
 * This implementation uses [DiskLruCache] to store cache data and metadata.
 */
internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupCoroutineContext: CoroutineContext,
) : Cache2 {

    /**
     * Each entry holds ENTRY_COUNT files, with ENTRY_METADATA and ENTRY_DATA as their indices.
     */
    private val lruCache =
        DiskLruCache(fileSystem, directory, cleanupCoroutineContext, maxSize, 3, ENTRY_COUNT)

    // Maps a cache key to the name of its entry on disk.
    private fun String.hashKey(): String = ByteString.Companion.d(this).G().r()

    /**
     * Returns an editor for the entry stored under [key], or null if none can be opened.
     */
    override fun openEditor(key: String): Cache2.CacheEditor? {
        // The same hashed key must be used here and in openSnapshot so both reach one entry. A
        // null from edit is passed on as null.
        return lruCache.edit(key.hashKey())?.let { DiskCacheEditor(it) }
    }

    /**
     * Returns a snapshot of the entry stored under [key], or null if there is none.
     */
    override fun openSnapshot(key: String): Cache2.CacheSnapshot? {
        return lruCache.get(key.hashKey())?.let { DiskCacheSnapshot(it) }
    }

    private class DiskCacheEditor(
        private val editor: DiskLruCache.Editor
    ) : Cache2.CacheEditor {

        override val metadata: Path get() = editor.file(ENTRY_METADATA)
        override val data: Path get() = editor.file(ENTRY_DATA)

        /**
         * Returns null when the underlying commitAndGet yields no snapshot.
         */
        override fun commitAndOpenSnapshot(): DiskCacheSnapshot? {
            return editor.commitAndGet()?.let { DiskCacheSnapshot(it) }
        }

        override fun abort() {
            editor.abort()
        }
    }

    private class DiskCacheSnapshot(
        private val snapshot: DiskLruCache.Snapshot
    ) : Cache2.CacheSnapshot {

        override val metadata get() = snapshot.file(ENTRY_METADATA)
        override val data get() = snapshot.file(ENTRY_DATA)

        /**
         * Opens an editor on this snapshot's entry, or null if none can be opened.
         */
        override fun openEditor(): DiskCacheEditor? {
            return snapshot.edit()?.let { DiskCacheEditor(it) }
        }

        /**
         * Callers must close each snapshot they open.
         */
        override fun close() {
            snapshot.close()
        }
    }

    companion object {
        /**
         * These indices must stay below ENTRY_COUNT, the per-entry value count given to
         * DiskLruCache.
         */
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
        private const val ENTRY_COUNT = 2
    }
}
