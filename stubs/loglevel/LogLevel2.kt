package loglevel

/**
 * Stand-in for the log level of LaunchDarkly's Android SDK, which no registry serves (see README).
 */
enum class LogLevel2 {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
