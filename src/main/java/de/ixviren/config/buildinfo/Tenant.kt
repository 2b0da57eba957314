/*
 * Maps a build flavor name to one of three tenants, ignoring letter case. Any name other than de,
 * at, ch or smoketest throws IllegalArgumentException, so callers must pass one of those four.
 */
package de.ixviren.config.buildinfo

import androidx.annotation.Keep

@Keep
enum class Tenant {
    JOYN, JOYN_AT, JOYN_CH;

    companion object {
        private const val DE_FLAVOR_NAME = "de"
        private const val AT_FLAVOR_NAME = "at"
        private const val CH_FLAVOR_NAME = "ch"
        private const val SMOKETEST_FLAVOR_NAME = "smoketest"

        // Case-insensitive; the smoketest flavor runs as the German tenant
        fun fromFlavor(flavor: String): Tenant = when (flavor.lowercase()) {
            DE_FLAVOR_NAME, SMOKETEST_FLAVOR_NAME -> JOYN
            AT_FLAVOR_NAME -> JOYN_AT
            CH_FLAVOR_NAME -> JOYN_CH
            else -> throw IllegalArgumentException("$flavor is not a valid flavor! Make sure you pass BuildConfig.FLAVOR or BuildConfig.FLAVOR_country")
        }
    }
}
