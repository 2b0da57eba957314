package app.timing

import android.os.SystemClock

/**
 * Times an interaction in laps (ms), as the player's timing listeners use it: [start] begins a run,
 * [lapTime] gives the time since the start or the last lap, [stop] the whole run's time. Outside a
 * run, [lapTime] and [stop] give null.
 */
class Stopwatch(private val clock: () -> Long = SystemClock::elapsedRealtime) {
    private var startedAt: Long? = null
    private var lastLapAt: Long = 0

    val isRunning: Boolean
        get() = startedAt != null

    /** Starts a run; false (and the running one goes on) if a run is already going. */
    fun start(): Boolean {
        if (startedAt != null) return false
        val now = clock()
        startedAt = now
        lastLapAt = now
        return true
    }

    fun lapTime(): Long? {
        if (startedAt == null) return null
        val now = clock()
        return (now - lastLapAt).also { lastLapAt = now }
    }

    fun stop(): Long? {
        val started = startedAt ?: return null
        startedAt = null
        return clock() - started
    }
}
