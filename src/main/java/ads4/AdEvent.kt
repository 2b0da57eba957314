package ads4

/**
 * An event of the ad SDK, as the session hands it to each [AdEventListener]: the SDK's start,
 * the ad breaks and the ads in them with their quartiles, unfilled slots, errors, and the sources
 * the player is to load.
 */
sealed interface AdEvent {
    data object SdkInitialised : AdEvent

    data class AdBreakEmpty(val payload: AdBreakPayload) : AdEvent
    data class AdBreakStarted(val payload: AdBreakPayload) : AdEvent
    data object AdBreakFinished : AdEvent

    data class AdRequested(val payload: AdPayload) : AdEvent
    data class AdSkipped(val payload: AdPayload) : AdEvent

    data class AdStarted(val payload: AdQuartilePayload) : AdEvent
    data class AdImpression(val payload: AdQuartilePayload) : AdEvent
    data class AdFirstQuartile(val payload: AdQuartilePayload) : AdEvent
    data class AdMidpoint(val payload: AdQuartilePayload) : AdEvent
    data class AdThirdQuartile(val payload: AdQuartilePayload) : AdEvent
    data class AdFinished(val payload: AdQuartilePayload) : AdEvent

    data class AdUnfilled(val payload: AdUnfilledPayload) : AdEvent
    data class Error(val payload: AdSessionEventListener) : AdEvent

    data class LoadAdSource(val payload: LoadAdSourcePayload) : AdEvent
    data class LoadContent(val payload: LoadContentPayload) : AdEvent
    data class PausedAdOverlayRequest(val request: ads4.PausedAdOverlayRequest) : AdEvent
}
