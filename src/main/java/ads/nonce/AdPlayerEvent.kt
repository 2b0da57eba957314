/*
 * Models the player events a nonce tracker receives: ad click, playback start and end, and
 * touches.
 */
package ads.nonce

import android.view.MotionEvent

sealed interface AdPlayerEvent {
    data object AdClick : AdPlayerEvent
    data object PlaybackStart : AdPlayerEvent
    data object PlaybackEnd : AdPlayerEvent

    @Suppress("unused")
    class AdTouchEvent : AdPlayerEvent {
        val motionEvent: MotionEvent
            get() = throw NullPointerException()
    }

}
