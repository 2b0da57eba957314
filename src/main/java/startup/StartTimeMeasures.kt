package startup

import android.os.SystemClock
import app.logging.untaggedLogger

/**
 * Times the stretches of the app start: [start] marks the beginning of one, [stop] ends it and logs how
 * long it took. A stretch that is stopped without having been started, or stopped twice, logs nothing.
 */
class StartTimeMeasures(
    private val clock: () -> Long = SystemClock::elapsedRealtime,
) {
    private val logger by untaggedLogger()

    private val started = mutableMapOf<StartTimeMeasureType, Long>()

    /** Durations of the stretches stopped so far, in milliseconds. */
    val durations: Map<StartTimeMeasureType, Long>
        get() = synchronized(this) { finished.toMap() }

    private val finished = mutableMapOf<StartTimeMeasureType, Long>()

    fun start(type: StartTimeMeasureType) {
        synchronized(this) { started[type] = clock() }
    }

    fun stop(type: StartTimeMeasureType) {
        val duration = synchronized(this) {
            val begin = started.remove(type) ?: return
            (clock() - begin).also { finished[type] = it }
        }
        logger.logInfo { "start time ${type.name}: $duration ms" }
    }

    fun stopMeasure(type: StartTimeMeasureType) = stop(type)

    /** Drops the stretches still running, e.g. when the start is interrupted. */
    fun cancelMeasures() {
        synchronized(this) { started.clear() }
    }
}
