/*
 * Lists connection states and maps each to a NetworkType, collapsing every mobile generation into
 * CELLULAR.
 */
package net.zendezo

import de.ixviren.player.core.models.js.EffectiveType
import de.ixviren.player.core.models.js.NetworkType

enum class NetworkState {
  Unspecified,
  Offline,
  Wifi,
  Ethernet,

  MobileE,
  Mobile3G,
  MobileLTE,
  Mobile5G,
  MobileUnknown;

  fun toNetworkType(): NetworkType = when (this) {
    Unspecified -> NetworkType.UNKNOWN
    Offline -> NetworkType.NONE
    Wifi -> NetworkType.WIFI
    Ethernet -> NetworkType.ETHERNET
    MobileE, Mobile3G, MobileLTE, Mobile5G, MobileUnknown -> NetworkType.CELLULAR
  }

  /**
   * Set once per constant, so every state reports UNKNOWN.
   */
  val effectiveType: EffectiveType = EffectiveType.UNKNOWN
}
