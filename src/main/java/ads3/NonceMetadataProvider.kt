/*
 * Single-method source of nonce metadata, implemented by DefaultNonceMetadataProvider.
 */
package ads3

import ads.nonce.NonceMetadata

fun interface NonceMetadataProvider {

  fun get(): NonceMetadata
}
