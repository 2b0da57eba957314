/*
 * Loads a NonceManager from metadata, with failure as a Result value, and releases the loader.
 */
package pal

import ads.nonce.NonceMetadata

interface NonceLoader {
    suspend fun requestNonceManager(metadata: NonceMetadata): Result<NonceManager>
    fun destroy()
}
