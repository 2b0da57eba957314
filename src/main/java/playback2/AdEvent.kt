/*
 * Sealed set of ad actions, each also a PlaybackAction2, so a when over AdEvent can be exhaustive
 * without an else branch.
 */
package playback2

import android.view.View

sealed interface AdEvent : PlaybackAction2 {
    data class ObstructionAdded(
        val view: View,
    ) : AdEvent

    data class ObstructionRemoved(
        val view: View
    ) : AdEvent

    sealed interface AdClickEvent : AdEvent {
        /**
         * Both click types expose their link here, so handlers can read it without telling them
         * apart.
         */
        val url: String
        data class AdvertiserLinkClicked(override val url: String) : AdClickEvent
        data class WhyThisAdLinkClicked(override val url: String) : AdClickEvent
    }

    data object Displayed : AdEvent
    data object Pause : AdEvent
    data object Play : AdEvent
    data object Tapped : AdEvent

}
