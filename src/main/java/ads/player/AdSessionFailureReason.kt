package ads.player

/**
 * Reason for ad session start failure.
 *
 * @see SESSION_START_FAIL
 * @see SESSION_FATAL_ERROR
 * @see PRE_ROLL_RESPONSE_TIMEOUT
 **/
public enum class AdSessionFailureReason {
    // Session startup failed.
    SESSION_START_FAIL,

    // Fatal ad session error occured. Ads will not be played back.
    SESSION_FATAL_ERROR,

    // No pre-roll response in waiting window.
    PRE_ROLL_RESPONSE_TIMEOUT
}
