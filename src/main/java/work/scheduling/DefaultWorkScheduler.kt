/*
 * An in-memory registry that keeps one WorkSpecHolder token per WorkGenerationalId, plus a wrapper
 * that runs every call of another scheduler under one lock. DefaultWorkScheduler is a plain map
 * with no synchronisation of its own, so callers on several threads go through
 * ThreadSafeWorkScheduler.
 */
package work.scheduling

import androidx.work.impl.model.WorkGenerationalId

/** Keeps one [WorkSpecHolder] per enqueued work id. */
internal class DefaultWorkScheduler : WorkScheduler {
    private val holders = mutableMapOf<WorkGenerationalId, WorkSpecHolder>()

    /**
     * getOrPut makes enqueueing idempotent: a second call with the same id returns the first
     * holder.
     */
    override fun enqueueById(id: WorkGenerationalId): WorkSpecHolder = holders.getOrPut(id) { WorkSpecHolder(id) }

    override fun isEnqueued(id: WorkGenerationalId): Boolean = holders.containsKey(id)

    /**
     * getValue throws NoSuchElementException for an id that was never enqueued or was removed.
     */
    override fun getWorkInfo(id: WorkGenerationalId): WorkSpecHolder = holders.getValue(id)

    override fun remove(workSpecId: String): List<WorkSpecHolder> {
        // Matching keys are copied out first, so the map is not changed while its keys are
        // iterated; every generation of the work spec id is removed.
        val ids = holders.keys.filter { it.workSpecId == workSpecId }
        return ids.mapNotNull { holders.remove(it) }
    }
}

/** Lets one [WorkScheduler] be called from several threads. */
internal class ThreadSafeWorkScheduler(private val delegate: WorkScheduler) : WorkScheduler {
    private val lock = Any()

    override fun enqueueById(id: WorkGenerationalId): WorkSpecHolder = synchronized(lock) { delegate.enqueueById(id) }

    override fun isEnqueued(id: WorkGenerationalId): Boolean = synchronized(lock) { delegate.isEnqueued(id) }

    override fun getWorkInfo(id: WorkGenerationalId): WorkSpecHolder = synchronized(lock) { delegate.getWorkInfo(id) }

    override fun remove(workSpecId: String): List<WorkSpecHolder> = synchronized(lock) { delegate.remove(workSpecId) }
}
