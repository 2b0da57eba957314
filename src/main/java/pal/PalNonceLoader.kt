/*
 * Turns the PAL SDK's callback-based request for a nonce manager into a suspend call. Each manager
 * the SDK creates is wrapped in a ForwardingNonceManager, and SDK failures come back as a failed
 * Result, not as a thrown exception.
 */
package pal

import ads.nonce.NonceMetadata
import ads.pal.NonceLoaderImpl
import logging.loggerFor
import debug.ThreadProfiler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PalNonceLoader(
    private val nonceLoader: NonceLoaderImpl,
    private val dispatcher: CoroutineDispatcher,
    private val requestMapper: RequestMapper,
) : NonceLoader {

    private val logger by loggerFor("NONCE")

    private val scope by lazy {
        CoroutineScope(SupervisorJob() + dispatcher)
    }

    override suspend fun requestNonceManager(metadata: NonceMetadata): Result<NonceManager> =
        suspendCancellableCoroutine { continuation ->
            nonceLoader.requestNonceManager(requestMapper.toRequest(metadata)).addOnSuccessListener {
                    logger.logWarning { "NonceManager created: $it" }
                    // The isActive check drops a result that arrives after the waiting coroutine
                    // was cancelled or already resumed.
                    if (continuation.isActive) {
                        continuation.resume(
                            Result.success(ForwardingNonceManager(it)),
                        )
                    }
                }
                .addOnFailureListener {
                    logger.logInfo(it) { "Failed to retrieve NonceManager" }
                    // Resumes normally with a failure value, so the caller's Result carries the
                    // SDK exception.
                    if (continuation.isActive) {
                        continuation.resume(Result.failure(it))
                    }
                }
        }

    /**
     * Releases the SDK loader; PalNonceCache calls this before it replaces the loader on a consent
     * change.
     */
    override fun destroy() {
        ThreadProfiler.logThreadCount("Before destructing PAL SDK")
        nonceLoader.destroy()
        ThreadProfiler.logThreadCount("After destructing PAL SDK")
    }
}
