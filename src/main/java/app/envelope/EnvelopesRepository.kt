/*
 * Retrieves and refreshes envelopes through the API client on the injected I/O dispatcher, and
 * returns each outcome as a Result. Both methods pass the config's headers and query parameters
 * through unchanged and share one catching helper.
 */
package app.envelope

import de.ixviren.domain.universal.id.internal.LiveRampApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

class EnvelopesRepository(
    private val apiClient: LiveRampApiClient,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun retrieveEnvelopes(config: RequestConfig): Result<EnvelopesDtoResult> = withContext(ioDispatcher) {
        runSuspendingCatching {
            apiClient.retrievingEnvelopes(
                headers = config.headers,
                queryParams = config.queryParams
            )
        }
    }

    suspend fun refreshEnvelopes(config: RequestConfig): Result<EnvelopesDtoResult> = withContext(ioDispatcher) {
        runSuspendingCatching {
            apiClient.refreshEnvelopes(
                headers = config.headers,
                queryParams = config.queryParams
            )
        }
    }
}

// Like runCatching, but rethrows when the calling coroutine itself has been cancelled.
private suspend inline fun <T> runSuspendingCatching(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: Throwable) {
        if (e is CancellationException) {
            // A CancellationException thrown by the block while this coroutine is still active,
            // such as a timeout inside the client, becomes a failure. ensureActive throws only if
            // the caller itself was cancelled, so structured cancellation still propagates.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(e)
    }
