/*
 * Samples resident memory of the current process from /proc/self/status, for use as a
 * VitalsReader.
 */
package vitals

import app.download.model.InternalLogger
import storage.encrypted.existsSafe
import storage.encrypted.isReadableSafe
import storage.encrypted.readLinesSafe
import java.io.File

/**
 * Returns application memory usage in bytes.
 */
internal class MemoryUsageReader(
    private val statusFile: File = STATUS_FILE,
    private val internalLogger: InternalLogger
) : VitalsReader {

    override fun read(): Double? =
        if (statusFile.existsSafe(internalLogger) && statusFile.isReadableSafe(internalLogger)) {
            // Takes the number from the first line matching the VmRSS pattern, so "VmRSS:   2048
            // kB" gives 2048.0 and then 2048000.0 after the multiply. An absent or unreadable
            // file, no match, or a failed read yields null.
            val memoryUsage = statusFile.readLinesSafe(internalLogger = internalLogger)
                ?.mapNotNull { line ->
                    VM_RSS_REGEX.matchEntire(line)?.groupValues?.getOrNull(1)
                }
                ?.firstOrNull()
                ?.toDoubleOrNull()

            // value is in KB
            memoryUsage?.let { it * 1000 }
        } else null

    companion object {
        private val STATUS_FILE = File("/proc/self/status")
        private val VM_RSS_REGEX = Regex("VmRSS:\\s+(\\d+) kB")
    }
}
