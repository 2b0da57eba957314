package storage.encrypted

import app.download.model.InternalLogger
import java.io.File

/** File-system helpers of the storage layer that log instead of throwing. */
object FileUtils {
    /** Makes sure [dir] exists as a directory; false (and logged) when it can't be made. */
    fun ensureDirectory(dir: File, internalLogger: InternalLogger): Boolean {
        if (dir.isDirectory) return true
        val made = try {
            dir.mkdirs()
        } catch (e: SecurityException) {
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.MAINTAINER, InternalLogger.LogTarget.TELEMETRY),
                { "Unable to create directory ${dir.path}" },
                e
            )
            false
        }
        return made || dir.isDirectory
    }
}
