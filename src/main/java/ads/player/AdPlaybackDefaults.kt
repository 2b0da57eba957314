package ads.player

/**
 * The value is in milliseconds, since AdSessionStarter passes it to delay and withTimeout.
 */
internal object AdPlaybackDefaults {
    // Timeout value for the ad session. If no response received within this window, session is considered failed.
    const val SESSION_START_TIMEOUT_DEFAULT_VALUE = 10_000L
}
