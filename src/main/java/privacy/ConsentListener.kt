package privacy

/**
 * Told by consent.ConsentState when the consent level changes, with the level before and after.
 */
fun interface ConsentListener {
    fun onConsentUpdated(previous: ConsentLevel, current: ConsentLevel)
}
