package de.ixviren.player.core.models.js

/**
 * Connection kind reported to the player, as NetworkState.toNetworkType maps it; jsName is the
 * value the JS player reads.
 */
enum class NetworkType(val jsName: String) {
    UNKNOWN("unknown"),
    NONE("none"),
    WIFI("wifi"),
    ETHERNET("ethernet"),
    CELLULAR("cellular"),
}
