/*
 * Adapts the PAL SDK's nonce manager to the app's NonceManager interface: each AdPlayerEvent
 * subtype is sent to the matching SDK callback, and nonce reads pass straight through.
 */
package pal

import ads.nonce.AdPlayerEvent
import ads.nonce.AdPlayerEvent.AdClick
import ads.nonce.AdPlayerEvent.AdTouchEvent
import ads.nonce.AdPlayerEvent.PlaybackEnd
import ads.nonce.AdPlayerEvent.PlaybackStart
import ads.pal.NonceManagerImpl
import logging.loggerFor

class ForwardingNonceManager(private val nonceManager: NonceManagerImpl) : NonceManager {

    private val logger by loggerFor("NONCE")

    override fun onEvent(event: AdPlayerEvent) {
        logger.logWarning { "Tracking pal event: $event" }
        // Touch events pass the raw MotionEvent to the SDK; the other three cases call callbacks
        // that take no arguments.
        when (event) {
            is AdTouchEvent -> nonceManager.onTouch(event.motionEvent)
            is AdClick -> nonceManager.onAdClick()
            is PlaybackStart -> nonceManager.onPlaybackStart()
            is PlaybackEnd -> nonceManager.onPlaybackEnd()
        }
    }

    override fun getNonce(): String {
        return nonceManager.getNonce()
    }
}
