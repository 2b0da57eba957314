package storage.encrypted

import java.io.File

/** Decides which file of a feature's storage data is written to and read from. */
interface FileOrchestrator {
    /** The file to write to next; null when none can be had. */
    fun getWritableFile(forceNewFile: Boolean = false): File?

    /** A file that may be written to again, if any. */
    val reusableFile: File?

    /** A file to read, other than [excludeFiles]; null when there is none. */
    fun selectFileExcluding(excludeFiles: Set<File>): File?

    val fileCount: Int

    fun listFiles(): List<File>

    fun findFileForTesting(file: File): File?
}
