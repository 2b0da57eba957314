package privacy

/**
 * The user's consent level that consent.ConsentManager holds; NoOpConsentManager always answers GRANTED.
 */
enum class ConsentLevel {
    GRANTED,
    DENIED,
}
