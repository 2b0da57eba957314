/*
 * Exposes the player view size and mute state used for nonce metadata.
 */
package ads3

import android.util.Size

interface PlayerSettingProvider {
  fun getSize(): Size
  fun isMuted(): Boolean
}
