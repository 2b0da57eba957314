package app.galtano

/**
 * Supplies the envelopes whose type and value AdInfoPayloadProvider sends as pairs.
 */
interface UniversalIdProvider {
    suspend fun fetchEnvelopes(): List<Envelope>
}
