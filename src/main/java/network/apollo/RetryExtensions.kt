/*
 * Repeats an executor call while it fails for lack of internet; a success or any other error is
 * returned at once.
 */
package network.apollo

import apollo.ApiResult
import apollo.ApolloClient
import apollo.api.Operation
import de.ixviren.foundation.result.JoynError
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import result.Result2

suspend fun <D : Operation.Data, T> ApolloExecutor.executeWithRetry(
    call: (ApolloClient) -> ApiResult<D>,
    transform: ApolloExecutor.CollectionTransform<D, T>.(D) -> T,
): Result2<out T> {
    var retries = 0
    // At most five attempts here, each no-internet failure followed by a one-second wait, so six
    // calls in all before giving up.
    while (retries < 5) {
        val result = execute(call, transform)
        if (result.isSuccess || (result.error !is JoynError.NoInternet))
            return result
        // Wait a second
        delay(DELAY_MS.milliseconds)
        retries++
    }

    // Make last efforts
    return execute(call, transform)
}

private const val DELAY_MS = 1000L
