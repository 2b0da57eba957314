/*
 * Adapts a DiskLruCore to the DiskCache interface. Every key becomes the hex of its MD5 digest, so
 * a key of any length maps to a 32-character name. Each core entry holds two files: index 0 is
 * metadata and index 1 is data. RealSnapshot and RealEditor expose these two files by name and
 * convert into each other through edit() and snapshot().
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * Internal impl of [DiskCache]: wraps [DiskLruCore] and hashes keys before accessing
 * cache directory via md5
 */
internal class RealDiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : DiskCache {

    private val cache = DiskLruCore(
        fileSystem,
        directory,
        cleanupDispatcher,
        maxSize,
        APP_VERSION,
        ENTRY_COUNT,
    )

    override fun get(key: String): DiskCache.Snapshot? {
        // A null from the core passes through as null; otherwise the core snapshot is wrapped.
        return cache[key.hash()]?.let(::RealSnapshot)
    }

    override fun edit(key: String): DiskCache.Editor? {
        return cache.edit(key.hash())?.let(::RealEditor)
    }

    private class RealSnapshot(
        private val snapshot: DiskLruCore.CoreSnapshot,
    ) : DiskCache.Snapshot {
        override val metadata get() = snapshot.file(ENTRY_METADATA)
        override val data get() = snapshot.file(ENTRY_DATA)
        /**
         * Editing from a snapshot returns a wrapped editor, or null when the core refuses the
         * edit.
         */
        override fun edit() = snapshot.edit()?.let(::RealEditor)
        override fun close() = snapshot.close()
    }

    private class RealEditor(
        private val editor: DiskLruCore.CoreEditor,
    ) : DiskCache.Editor {
        override val metadata get() = editor.file(ENTRY_METADATA)
        override val data get() = editor.file(ENTRY_DATA)
        /**
         * Committing through snapshot() yields a wrapped snapshot, or null when the core gives
         * none.
         */
        override fun snapshot() = editor.snapshot()?.let(::RealSnapshot)
        override fun abort() = editor.abort()
    }

    private fun String.hash(): String {
        return encodeUtf8().md5().hex()
    }

    companion object {
        private const val APP_VERSION = 1
        /**
         * Must stay 2 so that the indices ENTRY_METADATA and ENTRY_DATA read by the wrappers exist
         * in every entry.
         */
        private const val ENTRY_COUNT = 2
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }
}
