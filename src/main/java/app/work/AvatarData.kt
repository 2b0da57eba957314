package app.work

import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import java.util.UUID
import workspec.WorkSpec

/** A request for work: its id, the description of the work and its tags. */
abstract class AvatarData(val id: UUID, val spec: WorkSpec, val tags: Set<String>) {

    /** Builds a request of type [W]; [B] is the concrete builder, handed back by [thisObject]. */
    abstract class Builder<B : Builder<B, W>, W : AvatarData>(workerClass: Class<out ListenableWorker?>) {
        private val id: UUID = UUID.randomUUID()
        private val spec = WorkSpec(id.toString(), workerClass.name)
        private val tags: Set<String> = setOf(workerClass.name)

        fun id(): UUID = id

        fun spec(): WorkSpec = spec

        fun tags(): Set<String> = tags

        /** Whether the work's backoff differs from the default (exponential, 30 s). */
        fun backoffCriteriaSet(): Boolean =
            spec.backoffPolicy != BackoffPolicy.EXPONENTIAL ||
                spec.backoffDelayDuration != WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS

        abstract fun thisObject(): B

        abstract fun buildInternal(): W

        fun build(): W = buildInternal()
    }
}
