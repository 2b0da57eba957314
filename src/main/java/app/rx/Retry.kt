/*
 * Adds a retry extension to Single that hands all its arguments to RetryWithDelay through compose.
 */
package app.rx

import io.reactivex.Single
import java.util.concurrent.TimeUnit

fun <T: Any> Single<T>.retry(
        maxRetries: Int,
        delay: Long,
        timeUnit: TimeUnit,
        backoffMultiplier: Int,
        shouldRetry: (Throwable) -> Boolean = { true },
): Single<T> {
    return this.compose(
        RetryWithDelay(maxRetries, delay, timeUnit, backoffMultiplier, shouldRetry)
    )
}
