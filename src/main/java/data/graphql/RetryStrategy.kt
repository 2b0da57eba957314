package data.graphql

import app.nonfatal.ErrorReportRegistry
import app.nonfatal.ReporterType
import logging.Logger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * A basic retrying mechanism that works on rx Flowables that have errors. It determines the delay
 * between retries and up to how many times to retry in a dynamic way (vs a simple retry()).
 * Should be used in conjunction with retryWhen()
 *
 * @param mode Mode of a retrying
 * @param blockPeriod Period of a block between retries
 * @param blockTimeUnit Unit of a block period
 * @param maxRetries How many times to retry when retryWhen() is used
 * @param scheduler Optional scheduler for the delay, the default one is used when it is null
 * @param useCase The name of a use case that is being retried
 * @param retryCondition Decides whether an error may be retried
 */
class RetryStrategy(
    private val mode: Backoff,
    private val blockPeriod: Long,
    private val blockTimeUnit: TimeUnit,
    private val maxRetries: Int,
    private val scheduler: Scheduler?,
    private val useCase: String,
    private val retryCondition: (Throwable) -> Boolean
) : Function<Flowable<Throwable>, Publisher<Long>> {

    sealed class Backoff {
        abstract fun computeDelay(retryCount: Int, blockPeriod: Long): Long

        /**
         * Linear backoff strategy
         */
        object LinearBackoff : Backoff() {
            /**
             * retryCount is at least 1 when called, so the first retry already waits one
             * blockPeriod: 1 × 1000 = 1000 ms.
             */
            override fun computeDelay(retryCount: Int, blockPeriod: Long) = retryCount * blockPeriod
        }

        /**
         * No backoff strategy
         */
        object NoBackoff : Backoff() {
            override fun computeDelay(retryCount: Int, blockPeriod: Long) = 0L
        }
    }

    /**
     * Method override of Function interface
     * @param errors Flowable with error
     * @return Errors filtered out and with the desired backoff applied
     */
    override fun apply(errors: Flowable<Throwable>): Publisher<Long> {
        // A new counter is created per apply call, so counts are not shared between subscriptions.
        val attemptCount = AtomicInteger()
        return errors
            .filter { isWithinRetryLimit(attemptCount, it) }
            .flatMap { handleError(attemptCount, it) }
    }

    private fun isWithinRetryLimit(attemptCount: AtomicInteger, throwable: Throwable): Boolean {
        // the first failed attempt is counted as well, hence the +1
        val retryLimit = maxRetries + 1
        // The counter is incremented here, before handleError reads it. The first error therefore
        // reaches handleError with a count of 1.
        return attemptCount.getAndIncrement() <= retryLimit
    }

    /**
     * When the count equals maxRetries + 1 the error is rethrown, for example on the 3rd error
     * with maxRetries 2. That final error is not logged or reported.
     */
    private fun handleError(
        attemptCount: AtomicInteger,
        throwable: Throwable,
    ): Publisher<Long> =
        when {
            // this is when the max retries has been reached
            attemptCount.get() == maxRetries + 1 -> Flowable.error(throwable)

            else -> {
                Logger.error(throwable, "Request `$useCase` failed")

                ErrorReportRegistry
                    .reportNonFatal(throwable, reporters = arrayOf(ReporterType.CRASHLYTICS))

                when {
                    // Emitting an error from the handler ends retryWhen with that error.
                    !retryCondition(throwable) -> Flowable.error(throwable)

                    else -> {
                        // For example, a count of 2 with a 1000 ms block gives a 2000 ms delay.
                        val delay = mode.computeDelay(attemptCount.get(), blockPeriod)
                        when (mode) {
                            // NoBackoff emits at once, with no timer, so the scheduler is not
                            // used.
                            Backoff.NoBackoff -> Flowable.just(delay)
                            else -> when (scheduler) {
                                null -> Flowable.timer(delay, blockTimeUnit)
                                else -> Flowable.timer(delay, blockTimeUnit, scheduler)
                            }
                        }
                    }
                }
            }
        }
}
