/*
 * Takes ad player events and returns the current nonce string.
 */
package pal

import ads.nonce.AdPlayerEvent

interface NonceManager {
    fun onEvent(event: AdPlayerEvent)

    fun getNonce() : String
}
