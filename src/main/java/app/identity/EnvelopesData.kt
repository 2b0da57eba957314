/*
 * Pairs a list of universal id envelopes with one shared expiration time.
 */
package app.identity

data class EnvelopesData(
    val expirationTime: Long,
    val envelopes: List<UniversalIdEnvelope>,
)
