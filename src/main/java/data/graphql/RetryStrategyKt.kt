package data.graphql

import io.reactivex.Flowable
import io.reactivex.Single
import org.reactivestreams.Publisher

private val alwaysRetry: (Throwable) -> Boolean = { true }

/**
 * Apply retry strategy for Single<T>
 *
 * @receiver Single to apply the strategy on
 * @param onStrategyFailedReturn Gives us a chance to return something if the retry strategy fails
 * @return Single in a state of being retried
 */
fun <T : Any> Single<T>.retryWithStrategy(
    retryStrategyParams: RetryStrategyParams,
    useCase: String?,
    onStrategyFailedReturn: (() -> T)? = null
): Single<T> {
    // retryWhen calls this handler once per subscription, so every subscriber gets a new strategy
    // and counter.
    val retryWhen: Single<T> = retryWhen { applyRetry(retryStrategyParams, useCase, it) }

    // onStrategyFailedReturn() runs only when the final error happens. Its result replaces any
    // final error.
    return when (onStrategyFailedReturn) {
        null -> retryWhen
        else -> retryWhen.onErrorReturn { onStrategyFailedReturn() }
    }
}

/**
 * A null useCase is logged as "unknown".
 */
private fun applyRetry(
    retryStrategyParams: RetryStrategyParams,
    useCase: String?,
    error: Flowable<Throwable>
): Publisher<Long> = createRetryStrategy(retryStrategyParams, useCase ?: "unknown").apply(error)

/**
 * Creates the retry strategy.
 */
private fun createRetryStrategy(params: RetryStrategyParams, useCase: String) =
    RetryStrategy(
        mode = params.mode,
        blockPeriod = params.blockPeriod,
        blockTimeUnit = params.blockTimeUnit,
        maxRetries = params.maxRetries,
        scheduler = params.scheduler,
        useCase = useCase,
        retryCondition = params.retryCondition
    )
