/*
 * Enumerates twelve entry points, kept by name through code shrinking by @Keep.
 */
package de.renmezo.pluggable.navigation.mobile.model

import androidx.annotation.Keep

@Keep
enum class AlsalorEntryPoint {
    NAVIGATION, HOME, DISCOVERY, EDITORIAL, PELVETEC, SPORTS_COMPETITION, SPORTS_TYPE_DETAIL, LIVE, GRID, DETAIL, SEARCH, PLAYER
}
