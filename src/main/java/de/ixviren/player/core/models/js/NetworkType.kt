package de.ixviren.player.core.models.js

/**
 * Connection kind reported to the player, as NetworkState.toNetworkType maps it.
 */
enum class NetworkType {
    UNKNOWN,
    NONE,
    WIFI,
    ETHERNET,
    CELLULAR,
}
