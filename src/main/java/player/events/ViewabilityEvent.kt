package player.events

import ads.jstonative.JsAdMetadataVerificationClass

/**
 * The ad viewability (open measurement) events of the JS player, which PlayerViewabilityController
 * turns into calls of the ad session.
 */
sealed interface ViewabilityEvent : PlayerEventBase {

    /** The verification scripts of the ad that begins, with its duration and the player volume (0..1). */
    data class VerificationUpdate(
        val resources: List<JsAdMetadataVerificationClass>,
        val duration: Float?,
        val volume: Float,
    ) : ViewabilityEvent

    object StartEvent : ViewabilityEvent
    object PauseEvent : ViewabilityEvent
    object ResumeEvent : ViewabilityEvent
    object MuteEvent : ViewabilityEvent
    object UnmuteEvent : ViewabilityEvent
    object CompleteEvent : ViewabilityEvent
    object SkipEvent : ViewabilityEvent

    /** The player volume on a 0..100 scale. */
    data class VolumeChangeEvent(val volume: Float) : ViewabilityEvent

    object StopEvent : ViewabilityEvent
    object ExpandEvent : ViewabilityEvent
    object CollapseEvent : ViewabilityEvent
}
