package app.identity

/** Where EnvelopeManager's envelopes stand: none fetched yet, fetched, or the last fetch failed. */
sealed class EnvelopeState {
    object Initial : EnvelopeState()

    data class Content(val envelopes: EnvelopesData) : EnvelopeState()

    data class Failure(val message: String) : EnvelopeState()
}
