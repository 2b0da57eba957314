package logging

/** What part of the app a line of the app log belongs to. */
enum class LogCategory {
    APPLICATION_CALLBACK,
    GENERIC,
}
