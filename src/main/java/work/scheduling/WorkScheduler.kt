/*
 * Contract for scheduling work by generational id: enqueue converts a WorkSpec and delegates to
 * enqueueById, so implementers supply only the id-based methods. create builds the default
 * scheduler and, unless told otherwise, wraps it in ThreadSafeWorkScheduler.
 */
package work.scheduling

import androidx.work.impl.model.WorkGenerationalId
import workspec.WorkSpec
import workspec.WorkSpecConverter

/**
 * Hands out [WorkSpecHolder]s for work ids.
 */
interface WorkScheduler {

    fun enqueue(spec: WorkSpec): WorkSpecHolder {
        return enqueueById(WorkSpecConverter.fromSpec(spec))
    }

    fun enqueueById(id: WorkGenerationalId): WorkSpecHolder

    fun isEnqueued(id: WorkGenerationalId): Boolean
    fun getWorkInfo(id: WorkGenerationalId): WorkSpecHolder

    fun remove(workSpecId: String): List<WorkSpecHolder>

    companion object {

        // Wraps the default scheduler in a thread-safe one unless threadSafe is false
        @JvmStatic
        @JvmOverloads
        fun create(threadSafe: Boolean = true): WorkScheduler {
            val workSchedulerImpl = DefaultWorkScheduler()

            return when (threadSafe) {
                true -> ThreadSafeWorkScheduler(workSchedulerImpl)
                // Returns the bare scheduler with no thread-safe wrapper.
                false -> workSchedulerImpl
            }
        }
    }
}
