/*
 * Carries the ad SDK's startup settings: a required initialization timeout plus two switches, with
 * value equality written by hand.
 */
package app.ads

import kotlin.time.Duration

/**
 * Both switches default to false, so only the timeout must be given.
 */
class AdSdkConfiguration(
    val initializationTimeout: Duration,
    val enableJsLogging: Boolean = false,
    val enablePauseAds: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSdkConfiguration) return false

        if (initializationTimeout != other.initializationTimeout) return false
        if (enableJsLogging != other.enableJsLogging) return false
        if (enablePauseAds != other.enablePauseAds) return false

        return true
    }

    /**
     * With timeout hash h and both switches false, this gives (31 * h + 1237) * 31 + 1237, since a
     * false Boolean hashes to 1237.
     */
    override fun hashCode(): Int {
        var result = initializationTimeout.hashCode()
        result = 31 * result + enableJsLogging.hashCode()
        result = 31 * result + enablePauseAds.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdSdkConfiguration(initializationTimeout=$initializationTimeout, enableJsLogging=$enableJsLogging, enablePauseAds=$enablePauseAds)"
    }
}
