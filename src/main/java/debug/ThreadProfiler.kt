/*
 * Logs the active thread count under a caller-given tag, but only when profiling is enabled; it
 * starts disabled.
 */
package debug

import android.util.Log

object ThreadProfiler {

    private var enabled = false
    private const val tag = "THREADS"

    private val tagTimestamps = mutableMapOf<String, Long>()

    fun logThreadCount(tag: String) {
        if (!enabled) return
        // Qualifying with ThreadProfiler selects the log tag constant, because the parameter named
        // tag shadows it.
        Log.i(ThreadProfiler.tag, "Profiling thread allocation at \"$tag\": ${Thread.activeCount()}")
    }
}
