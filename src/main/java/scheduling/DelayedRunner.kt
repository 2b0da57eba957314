/*
 * Arms a timeout for each token that asks the launcher to stop the work with stop reason 3 once
 * the delay passes, 90 minutes by default. A map guarded by a lock links each token to its pending
 * runnable, so cancel can find it and remove it.
 */
package scheduling

import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit
import work.scheduling.Launcher
import work.scheduling.WorkSpecHolder

class DelayedRunner @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: Launcher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pending = mutableMapOf<WorkSpecHolder, Runnable>()

    fun cancel(token: WorkSpecHolder) {
        // An unknown token makes remove return null, so cancel does nothing; the scheduler call
        // runs outside the lock.
        val runnable = synchronized(lock) {
            pending.remove(token)
        }
        runnable?.let { scheduler.cancel(it) }
    }

    fun schedule(token: WorkSpecHolder) {
        // 3 is the timeout stop reason
        val runnable = Runnable { launcher.stopWork(token, 3) }
        synchronized(lock) {
            // Scheduling the same token again replaces its map entry, so cancel then reaches only
            // the newest runnable.
            pending.put(token, runnable)
        }
        scheduler.scheduleWithDelay(timeoutMillis, runnable)
    }
}
