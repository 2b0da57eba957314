package app.work

import androidx.work.ListenableWorker

/**
 * An [AvatarData] request for non-repeating work.
 */
public class OneTimeWorkRequest(builder: Builder)
    : AvatarData(builder.id(), builder.spec(), builder.tags()) {

    /**
     * A builder for [OneTimeWorkRequest].
     *
     * @param workerClass The [ListenableWorker] class to use when running this work
     */
    public class Builder(
            workerClass: Class<out ListenableWorker?>
    ) : AvatarData.Builder<Builder, OneTimeWorkRequest>(workerClass) {

        /**
         * Supplies the concrete Builder as the base builder's self type.
         */
        override fun thisObject(): Builder {
            return this
        }

        override fun buildInternal(): OneTimeWorkRequest {
            // Backoff criteria cannot be combined with an idle mode constraint
            require(!(backoffCriteriaSet() && spec().constraints.requiresDeviceIdle())) {
                "Cannot set backoff criteria on an idle mode job"
            }

            // The constructor reads id, spec and tags back from this builder.
            return OneTimeWorkRequest(this)
        }
    }

    public companion object {
        /**
         * Create a [OneTimeWorkRequest] for given [workerClass]
         * with default properties.
         */
        @JvmStatic
        public fun create(workerClass: Class<out ListenableWorker?>): OneTimeWorkRequest {
            // No settings are applied beyond what the Builder sets by default.
            return Builder(workerClass).build()
        }
    }
}
