package app.identity

/**
 * Common interface for universal id providers.
 */
interface UniversalIdProvider {
    val envelopes: List<UniversalIdEnvelope>
    fun initialize()
    /**
     * The consent string, or null while the user has not given every consent.
     */
    fun setConsentString(consentString: String?)
}
