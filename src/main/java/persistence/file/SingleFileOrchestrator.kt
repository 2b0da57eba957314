/*
 * Serves one fixed file for every request, first ensuring that its parent directory exists.
 * reusableFile is null and fileCount is 0, whatever is on disk.
 */
package persistence.file

import app.download.model.InternalLogger
import java.io.File
import storage.encrypted.FileOrchestrator
import storage.encrypted.FileUtils

class SingleFileOrchestrator(
    private val file: File,
    private val internalLogger: InternalLogger
) : FileOrchestrator {
    /**
     * forceNewFile is ignored, so every call returns the same file.
     */
    override fun getWritableFile(forceNewFile: Boolean): File? {
        file.parentFile?.let { FileUtils.ensureDirectory(it, internalLogger) }
        return file
    }

    override val reusableFile: File?
        get() = null

    override fun selectFileExcluding(excludeFiles: Set<File>): File? {
        file.parentFile?.let { FileUtils.ensureDirectory(it, internalLogger) }
        // Excluding the only file leaves nothing to select.
        if (excludeFiles.contains(file)) return null
        return file
    }

    override val fileCount: Int
        get() = 0

    override fun listFiles(): List<File> {
        return listAllFiles()
    }
    
    override fun findFileForTesting(file: File): File? {
        return null
    }
    
    /**
     * This is always a one-element list, whether or not the file exists yet.
     */
    fun listAllFiles(): List<File> {
        file.parentFile?.let { FileUtils.ensureDirectory(it, internalLogger) }
        return listOf(file)
    }
}
