package ads4

/**
 * Payload of the ad SDK's error event: the error it reported, whose severity tells a fatal
 * failure from one the session continues after.
 */
data class AdSessionEventListener(val error: AdError)
