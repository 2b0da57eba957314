package storage.encrypted

import java.io.File

/** Reads and writes the raw bytes of a batch file. */
interface ExtraMetadata {
    fun read(file: File): ByteArray

    fun write(file: File, data: ByteArray, append: Boolean): Boolean
}
