/*
 * Produces an ad nonce token asynchronously: metadata from the provider is passed to the nonce
 * tracker, and the generated string is returned.
 */
package app.galtano

import ads.nonce.AdNonceTracker
import de.ixviren.player.core.js.AsyncTokenResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import logging.GaltanoLog
import ads3.NonceMetadataProvider as SessionProvider

class FetchTokenProvider(
    private val client: AdNonceTracker,
    private val metadataProvider: SessionProvider,
    private val scope: CoroutineScope,
) : AsyncTokenResolver {
    override fun invoke(): Deferred<String?> =
        scope.async {
            val metadata = metadataProvider.get()
            GaltanoLog.logger().i()
            val nonceResult = client.generateNonce(metadata)
            nonceResult.onFailure {
                GaltanoLog.logger().i()
            }
            // A failed result becomes null rather than an exception, so callers awaiting the
            // Deferred only see a missing token.
            nonceResult.getOrNull()
        }
}
