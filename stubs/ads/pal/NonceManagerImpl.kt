// Stand-in for the ad SDK's nonce library (package ads.pal): the manager that takes the player's
// signals and gives the nonce for ad requests. An ad SDK is not rebuilt here: there are no signals
// to send, so the nonce is empty, and ad requests go out without one.
package ads.pal

import android.view.MotionEvent

class NonceManagerImpl(@Suppress("unused") private val request: NonceRequest) {
    fun getNonce(): String = ""

    fun onTouch(@Suppress("unused") event: MotionEvent) = Unit

    fun onAdClick() = Unit

    fun onPlaybackStart() = Unit

    fun onPlaybackEnd() = Unit
}
