/*
 * Makes a Single resubscribe after a timed wait when it fails. Each upstream error is mapped
 * either to a timer, which triggers the retry, or to the same error, which ends the stream. The
 * attempt counter is created inside the retryWhen handler, so each subscription counts its own
 * retries.
 */
package app.rx

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

internal class RetryWithDelay<T>(
    private val maxRetries: Int,
    private val delay: Long,
    private val timeUnit: TimeUnit,
    private val backoffMultiplier: Int,
    private val shouldRetry: (Throwable) -> Boolean
) : SingleTransformer<T, T> {

    /**
     * Non-positive retries or delay and a negative multiplier are rejected with
     * IllegalArgumentException at construction.
     */
    init {
        require(maxRetries > 0) { "Number of retries must be greater than zero" }
        require(delay > 0) { "Delay must be greater than zero" }
        require(backoffMultiplier >= 0) { "Backoff multiplier must be equal or greater than zero" }
    }

    private fun createRetryFlowable(it: Flowable<Throwable>): Publisher<*> {
        var attempt = 0

        // Example with delay 100 and multiplier 2: the waits are 100, 200 and 400, since max(1, 0)
        // = 1. A multiplier of 0 waits 100 every time.
        val resolveRetry: (Throwable) -> SingleSource<*> = l@ { throwable ->
            if (!shouldRetry(throwable) || attempt >= maxRetries) {
                return@l Single.error<Any>(throwable)
            }

            // the wait grows with the attempt number but is never shorter than one delay
            Single.timer(delay * (maxOf(1, backoffMultiplier * attempt++)), timeUnit)
        }

        // A timer emission resubscribes upstream, and an error Single terminates the retry stream
        // with that throwable.
        return it.flatMapSingle { resolveRetry(it) }
    }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.retryWhen { this.createRetryFlowable(it) }
    }
}
