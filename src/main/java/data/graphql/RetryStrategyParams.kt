/*
 * Groups the settings that createRetryStrategy copies into a RetryStrategy; only the use case name
 * comes from elsewhere.
 */
package data.graphql

import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

data class RetryStrategyParams(
    val mode: RetryStrategy.Backoff,
    val blockPeriod: Long,
    val blockTimeUnit: TimeUnit,
    val maxRetries: Int,
    val scheduler: Scheduler?,
    val retryCondition: (Throwable) -> Boolean
)
