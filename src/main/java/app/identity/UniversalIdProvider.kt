package app.identity

/**
 * Common interface for universal id providers.
 */
interface UniversalIdProvider {
    val envelopes: List<UniversalIdEnvelope>
    fun initialize()
    /**
     * Consent arrives as a non-null String, never null.
     */
    fun setConsentString(consentString: String)
}
