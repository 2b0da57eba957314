package app.easytracker

/**
 * Returns an advertising id, or null when none can be used.
 */
internal fun interface AdvertisingIdSource {
    fun get(): String?
}
