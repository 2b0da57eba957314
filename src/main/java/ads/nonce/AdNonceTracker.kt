/*
 * Defines a tracker that takes storage consent, receives player events and generates nonces from
 * metadata; the factory builds a PalNonceCache from a LoaderFactory and cacheSize.
 */
package ads.nonce

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import pal.LoaderFactory
import pal.PalNonceCache

interface AdNonceTracker {
    companion object Factory {
        fun create(context: Context,  dispatcher: CoroutineDispatcher, cacheSize: Int): AdNonceTracker {
            return PalNonceCache(LoaderFactory(context, dispatcher), cacheSize)
        }
    }

    fun init(hasStorageConsent: Boolean)

    fun onEvent(event: AdPlayerEvent)

    suspend fun generateNonce(metadata: NonceMetadata): Result<String>
}
